/*
 * Wraps an int code and a DataBean whose list holds entries, each with a single String hyid.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class SQTypeBean {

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
         * Null until setList is called, so an empty list and a missing one are different states
         * for callers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The only field of each entry; it stays null until setHyid is called.
             */
            private String hyid;

            public String getHyid() {
                return hyid;
            }

            public void setHyid(String hyid) {
                this.hyid = hyid;
            }
        }
    }
}
