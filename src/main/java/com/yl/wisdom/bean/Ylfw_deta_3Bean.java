/*
 * Holds a code and a data object with a list of entries, each mixing flat fields with a reference
 * to a whole Ylfw_deta_3_detaBean. One entry can therefore carry a second nested record of the
 * shape that class defines. Reading a nested value goes through getList, the entry,
 * getYlfw_deta_3_detaBean and getData, and any of these can return null.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Ylfw_deta_3Bean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A primitive boolean, false unless set through setIS, and isIS reads it.
             */
            private boolean IS;
            private String id;
            /**
             * Refers to the top-level Ylfw_deta_3_detaBean, which has a data object but no code
             * field, and stays null until set.
             */
            private Ylfw_deta_3_detaBean ylfw_deta_3_detaBean;
            /**
             * litelCount is an int defaulting to 0, and litelMoney is a double defaulting to 0.0.
             * Nothing here multiplies or totals them, so any total for an entry is left to the
             * caller.
             */
            private int litelCount;
            private String typeName;
            private String serverUnit;
            private double litelMoney;
            private String serverTime1;
            private String serverTime2;
            /**
             * parentIds is kept as a single String, with no splitting or parsing into separate
             * ids.
             */
            private String parentIds;

            public boolean isIS() {
                return IS;
            }

            public void setIS(boolean IS) {
                this.IS = IS;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Ylfw_deta_3_detaBean getYlfw_deta_3_detaBean() {
                return ylfw_deta_3_detaBean;
            }

            public void setYlfw_deta_3_detaBean(Ylfw_deta_3_detaBean ylfw_deta_3_detaBean) {
                this.ylfw_deta_3_detaBean = ylfw_deta_3_detaBean;
            }

            public int getLitelCount() {
                return litelCount;
            }

            public void setLitelCount(int litelCount) {
                this.litelCount = litelCount;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getServerUnit() {
                return serverUnit;
            }

            public void setServerUnit(String serverUnit) {
                this.serverUnit = serverUnit;
            }

            public double getLitelMoney() {
                return litelMoney;
            }

            public void setLitelMoney(double litelMoney) {
                this.litelMoney = litelMoney;
            }

            public String getServerTime1() {
                return serverTime1;
            }

            public void setServerTime1(String serverTime1) {
                this.serverTime1 = serverTime1;
            }

            public String getServerTime2() {
                return serverTime2;
            }

            public void setServerTime2(String serverTime2) {
                this.serverTime2 = serverTime2;
            }

            public String getParentIds() {
                return parentIds;
            }

            public void setParentIds(String parentIds) {
                this.parentIds = parentIds;
            }
        }
    }
}
