/*
 * Holds a reply with a status code and a list of saved addresses. Each address has a recipient
 * name, phone, region names, detail text, a default flag and coordinates. Only the address entry
 * is Serializable, so a single address can be handed to another screen, but the reply itself
 * cannot.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class AllAddressBean {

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

        /**
         * list is null until set; an empty list and a null list both give no entries, but only a
         * null list throws on size().
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String name;
            private String userPhone;
            /**
             * The three region names and detailAddr are separate fields; joining them gives a full
             * line, e.g. shengName + shiName + quName + detailAddr.
             */
            private String shengName;
            private String shiName;
            private String quName;
            private String detailAddr;
            /**
             * isDefault is a String, not a boolean, so the flag is tested with equals against its
             * text; == compares references and can fail for equal text.
             */
            private String isDefault;
            /**
             * lat and lng are doubles that read 0.0 when never set, so an address without
             * coordinates reads as 0.0, 0.0.
             */
            private double lat;
            private double lng;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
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

            public String getDetailAddr() {
                return detailAddr;
            }

            public void setDetailAddr(String detailAddr) {
                this.detailAddr = detailAddr;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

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
        }
    }
}
