/*
 * Holds an int code and a list of station rows, each with an id, a site name, a company name and a
 * boolean check flag.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class zhandianBean {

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

        private String id;
        private String siteName;
        /**
         * check defaults to false and has a setter, which lets a row carry a selected state on the
         * bean itself. Nothing here keeps at most one row true; any caller that needs a single
         * selection has to enforce it.
         */
        private boolean check;
        private String siteCompance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getSiteCompance() {
            return siteCompance;
        }

        public void setSiteCompance(String siteCompance) {
            this.siteCompance = siteCompance;
        }
    }
}
