/*
 * Holds a status code and a list of shop records, unlike the other beans here whose data is a
 * single object. Each record carries names, a three-level region plus street address, an id, a
 * phone number, opening times and coordinates, all as Strings. The accessors only read and write
 * fields and do no parsing, validation or conversion, so the list, any record and any field may be
 * null.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Sq_ShopDetaBean {

    private int code;
    /**
     * A List rather than one object, so a single shop is read as getData().get(0). That throws
     * IndexOutOfBoundsException on an empty list and NullPointerException when data was never set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String shopName;
        private String companyName;
        private String shengName;
        private String shiName;
        private String quName;
        private String address;
        private String shopId;
        private String telephone;
        /**
         * startTime and endTime are free-form Strings; comparing them to the clock needs parsing
         * into a time type first.
         */
        private String startTime;
        private String endTime;
        /**
         * Coordinates are kept as Strings, so map or distance code must parse each of lat and lng
         * to a double first, e.g. with Double.parseDouble.
         */
        private String lat;
        private String lng;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getShengName() {
            return shengName;
        }

        public void setShengName(String shengName) {
            this.shengName = shengName;
        }

        public String getShiName() {
            return shiName;
        }

        public void setShiName(String shiName) {
            this.shiName = shiName;
        }

        public String getQuName() {
            return quName;
        }

        public void setQuName(String quName) {
            this.quName = quName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
