/*
 * Wraps a code and a data object whose only content is a nested holder with a single string id;
 * reaching it takes getData().getYlVolunteersInfos().getId(), and each step returns null if its
 * setter was never called.
 */
package com.yl.wisdom.bean;

public class My_ygBean {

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

        private YlVolunteersInfosBean ylVolunteersInfos;

        public YlVolunteersInfosBean getYlVolunteersInfos() {
            return ylVolunteersInfos;
        }

        public void setYlVolunteersInfos(YlVolunteersInfosBean ylVolunteersInfos) {
            this.ylVolunteersInfos = ylVolunteersInfos;
        }

        public static class YlVolunteersInfosBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
