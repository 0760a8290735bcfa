/*
 * Holds a status code over a DataBean with a list of balance records and a separate total count.
 * Each record has an int id, an explanation, a creation month, in and out amounts as Strings, and
 * a balance type String. All methods are plain accessors.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class XiaofeiBean {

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
        /**
         * total is its own int, not derived from the list, so a list of 10 records may sit beside
         * a total of 37; nothing here keeps them related.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            private int id;
            private String balanceExplain;
            private String createMonth;
            /**
             * inMoney and outMoney are both Strings, so a net change per record needs parsing
             * first, e.g. in "0" and out "25.5" give -25.5.
             */
            private String inMoney;
            private String outMoney;
            /**
             * balanceType is a String, and no fixed set of values is enforced here.
             */
            private String balanceType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBalanceExplain() {
                return balanceExplain;
            }

            public void setBalanceExplain(String balanceExplain) {
                this.balanceExplain = balanceExplain;
            }

            public String getCreateMonth() {
                return createMonth;
            }

            public void setCreateMonth(String createMonth) {
                this.createMonth = createMonth;
            }

            public String getInMoney() {
                return inMoney;
            }

            public void setInMoney(String inMoney) {
                this.inMoney = inMoney;
            }

            public String getOutMoney() {
                return outMoney;
            }

            public void setOutMoney(String outMoney) {
                this.outMoney = outMoney;
            }

            public String getBalanceType() {
                return balanceType;
            }

            public void setBalanceType(String balanceType) {
                this.balanceType = balanceType;
            }
        }
    }
}
