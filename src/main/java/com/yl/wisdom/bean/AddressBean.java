/*
 * Holds a reply with a status code and a list of place entries. Each entry has an id, a name, a
 * level type and coordinates, all as Strings.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class AddressBean {

    private int code;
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

        /**
         * id is a String, so ids are compared with equals rather than ==.
         */
        private String id;
        private String name;
        private String leveltype;
        /**
         * lat and lng are Strings here, unlike the double fields of AllAddressBean's entries, so
         * map use needs Double.parseDouble, which throws NumberFormatException on non-numeric
         * text.
         */
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLeveltype() {
            return leveltype;
        }

        public void setLeveltype(String leveltype) {
            this.leveltype = leveltype;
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
