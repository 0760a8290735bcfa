/*
 * Holds a code and a data object listing entries that each pair a string hyId with a string
 * hyName; values are stored and returned exactly as set.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Olb_h_tBean {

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
         * The getter returns this same list, and it stays null until setTwoSellCatsList runs, so
         * callers must guard before iterating.
         */
        private List<TwoSellCatsListBean> twoSellCatsList;

        public List<TwoSellCatsListBean> getTwoSellCatsList() {
            return twoSellCatsList;
        }

        public void setTwoSellCatsList(List<TwoSellCatsListBean> twoSellCatsList) {
            this.twoSellCatsList = twoSellCatsList;
        }

        public static class TwoSellCatsListBean {

            /**
             * Kept as text, so ids are compared with equals rather than ==, and values such as
             * "07" and "7" stay distinct.
             */
            private String hyId;
            private String hyName;

            public String getHyId() {
                return hyId;
            }

            public void setHyId(String hyId) {
                this.hyId = hyId;
            }

            public String getHyName() {
                return hyName;
            }

            public void setHyName(String hyName) {
                this.hyName = hyName;
            }
        }
    }
}
