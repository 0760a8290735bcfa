/*
 * Wraps a single phone string three levels deep, code then data then ylVolunteersInfo. Reading it
 * walks getData, getYlVolunteersInfo and getVolunteersPhone, and each of these may return null.
 */
package com.yl.wisdom.bean;

public class YiGongBean {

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

        private YlVolunteersInfoBean ylVolunteersInfo;

        public YlVolunteersInfoBean getYlVolunteersInfo() {
            return ylVolunteersInfo;
        }

        public void setYlVolunteersInfo(YlVolunteersInfoBean ylVolunteersInfo) {
            this.ylVolunteersInfo = ylVolunteersInfo;
        }

        public static class YlVolunteersInfoBean {

            /**
             * Kept as a String, so a leading zero or a plus sign is preserved, which an int or
             * long would drop.
             */
            private String volunteersPhone;

            public String getVolunteersPhone() {
                return volunteersPhone;
            }

            public void setVolunteersPhone(String volunteersPhone) {
                this.volunteersPhone = volunteersPhone;
            }
        }
    }
}
