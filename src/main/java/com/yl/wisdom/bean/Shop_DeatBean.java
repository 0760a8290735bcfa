/*
 * Holds one shop record under data.sktShops, next to an int code at the top level. The record
 * carries coordinates as doubles, two phone fields, city, county and address strings, a licence
 * image string, start and end times as text, and two text blocks. Everything is plain state, so
 * code and data are set independently, and a caller reaching the shop fields passes through two
 * levels, either of which may be null.
 */
package com.yl.wisdom.bean;

public class Shop_DeatBean {

    /**
     * Defaults to 0 when never set; no value is given a meaning here.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SktShopsBean sktShops;

        public SktShopsBean getSktShops() {
            return sktShops;
        }

        public void setSktShops(SktShopsBean sktShops) {
            this.sktShops = sktShops;
        }

        public static class SktShopsBean {

            /**
             * Kept as doubles, unlike SiteInfo's string siteLat and siteLgt; an unset coordinate
             * reads 0.0, which is also a valid coordinate, so a zero cannot tell a missing value
             * from a set one.
             */
            private double lat;
            private double lng;
            /**
             * Two separate phone fields; nothing here picks one over the other.
             */
            private String telephone;
            private String mobile;
            private String city;
            private String county;
            private String address;
            private String licenseimg;
            /**
             * Times are text, so ordering or comparing them needs parsing by the caller; no format
             * is fixed here.
             */
            private String starttime;
            private String endtime;
            private String intro;
            private String content;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLicenseimg() {
                return licenseimg;
            }

            public void setLicenseimg(String licenseimg) {
                this.licenseimg = licenseimg;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
