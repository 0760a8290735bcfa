/*
 * Holds a list of site records, each a set of string fields for location, contact, identity and
 * licence data plus an id. Both SiteInfo and DataBean implement Serializable, so instances can go
 * through Java serialization as long as every object they reach is serializable too.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field changes it and makes older serialized forms fail with InvalidClassException.
 */
public class SiteInfo implements Serializable {

    /**
     * The List interface does not extend Serializable, so writing a SiteInfo works only when the
     * runtime list, such as an ArrayList, is serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * It also declares no serialVersionUID, and as a static nested class it serializes without any
     * reference to an enclosing SiteInfo.
     */
    public static class DataBean implements Serializable {

        private String siteCounty;
        private String siteProvince;
        private String siteCity;
        /**
         * Coordinates are strings, so numeric use needs Double.parseDouble, which throws
         * NullPointerException for a never-set null and NumberFormatException for text that is not
         * a number.
         */
        private String siteLat;
        private String siteLgt;
        /**
         * Text rather than a boolean, so any string can be stored.
         */
        private String siteEnable;
        private String siteNote;
        private String siteName;
        /**
         * siteCard, siteCarda and siteCardb are three independent strings; nothing here relates
         * them.
         */
        private String siteCard;
        private String sitePhone;
        private String siteCompane;
        private String siteCode;
        private String siteMobile;
        private String workTime;
        private String siteAddress;
        /**
         * shengname, shiname and quname sit beside siteProvince, siteCity and siteCounty as
         * separate strings; setting one group does not update the other.
         */
        private String shengname;
        private String shiname;
        private String quname;
        private String siteLicense;
        private String siteCarda;
        private String siteCardb;
        /**
         * A string, so compare ids with equals rather than ==.
         */
        private String id;

        public String getSiteCounty() {
            return siteCounty;
        }

        public void setSiteCounty(String siteCounty) {
            this.siteCounty = siteCounty;
        }

        public String getSiteProvince() {
            return siteProvince;
        }

        public void setSiteProvince(String siteProvince) {
            this.siteProvince = siteProvince;
        }

        public String getSiteCity() {
            return siteCity;
        }

        public void setSiteCity(String siteCity) {
            this.siteCity = siteCity;
        }

        public String getSiteLat() {
            return siteLat;
        }

        public void setSiteLat(String siteLat) {
            this.siteLat = siteLat;
        }

        public String getSiteLgt() {
            return siteLgt;
        }

        public void setSiteLgt(String siteLgt) {
            this.siteLgt = siteLgt;
        }

        public String getSiteEnable() {
            return siteEnable;
        }

        public void setSiteEnable(String siteEnable) {
            this.siteEnable = siteEnable;
        }

        public String getSiteNote() {
            return siteNote;
        }

        public void setSiteNote(String siteNote) {
            this.siteNote = siteNote;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getSiteCard() {
            return siteCard;
        }

        public void setSiteCard(String siteCard) {
            this.siteCard = siteCard;
        }

        public String getSitePhone() {
            return sitePhone;
        }

        public void setSitePhone(String sitePhone) {
            this.sitePhone = sitePhone;
        }

        public String getSiteCompane() {
            return siteCompane;
        }

        public void setSiteCompane(String siteCompane) {
            this.siteCompane = siteCompane;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public void setSiteCode(String siteCode) {
            this.siteCode = siteCode;
        }

        public String getSiteMobile() {
            return siteMobile;
        }

        public void setSiteMobile(String siteMobile) {
            this.siteMobile = siteMobile;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getShengname() {
            return shengname;
        }

        public void setShengname(String shengname) {
            this.shengname = shengname;
        }

        public String getShiname() {
            return shiname;
        }

        public void setShiname(String shiname) {
            this.shiname = shiname;
        }

        public String getQuname() {
            return quname;
        }

        public void setQuname(String quname) {
            this.quname = quname;
        }

        public String getSiteLicense() {
            return siteLicense;
        }

        public void setSiteLicense(String siteLicense) {
            this.siteLicense = siteLicense;
        }

        public String getSiteCarda() {
            return siteCarda;
        }

        public void setSiteCarda(String siteCarda) {
            this.siteCarda = siteCarda;
        }

        public String getSiteCardb() {
            return siteCardb;
        }

        public void setSiteCardb(String siteCardb) {
            this.siteCardb = siteCardb;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
