/*
 * Holds an answer made of an int code and a list of stations, each with its company name, id,
 * phone and mobile numbers, latitude, longitude, address and working hours, all kept as strings.
 * Because DataBean also implements the picker library's IPickerViewData, the same list can go
 * straight to an options picker, which labels each row with the string getPickerViewText returns.
 */
package com.yl.wisdom.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ZhanDianDetaBean {

    /**
     * Stays null until setData is called, so a reader must handle null as well as an empty list.
     */
    private List<DataBean> data;
    private int code;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** A station; in a picker (ModifyInfoActivity) it shows its name. */
    public static class DataBean implements IPickerViewData {

        private String siteCompance;
        private String id;
        private String sitePhone;
        private String siteMobile;
        /**
         * Latitude and longitude are strings, so a map or distance calculation has to parse them
         * and handle a null or non-numeric value.
         */
        private String siteLat;
        private String siteLgt;
        private String siteAddress;
        private String workTime;

        public String getSiteCompance() {
            return siteCompance;
        }

        public void setSiteCompance(String siteCompance) {
            this.siteCompance = siteCompance;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSitePhone() {
            return sitePhone;
        }

        public void setSitePhone(String sitePhone) {
            this.sitePhone = sitePhone;
        }

        public String getSiteMobile() {
            return siteMobile;
        }

        public void setSiteMobile(String siteMobile) {
            this.siteMobile = siteMobile;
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

        public String getSiteAddress() {
            return siteAddress;
        }

        public void setSiteAddress(String siteAddress) {
            this.siteAddress = siteAddress;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * Returns siteCompance rather than the address or the id, and returns null when the
         * company name was never set.
         */
        @Override
        public String getPickerViewText() {
            return siteCompance;
        }
    }
}
