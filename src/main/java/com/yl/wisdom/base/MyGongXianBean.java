/*
 * Holds a reply made of an int status code and a data part. The data part has a contribution
 * amount, a list of entries and an int total. Each class is a plain holder with one getter and one
 * setter per field.
 */
package com.yl.wisdom.base;

import java.util.List;

public class MyGongXianBean {

    /**
     * Primitive fields read 0 until set, while object fields such as data and list stay null, so
     * callers check them before use.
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

        /**
         * contribution is a double while each entry's inMoney is a String, so summing entries
         * needs parsing, e.g. Double.parseDouble("12.5") gives 12.5.
         */
        private double contribution;
        private List<ListBean> list;
        /**
         * total is a separate field and is not derived from the size of list.
         */
        private int total;

        public double getContribution() {
            return contribution;
        }

        public void setContribution(double contribution) {
            this.contribution = contribution;
        }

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
            private String conExplain;
            private String inMoney;
            private String createtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getConExplain() {
                return conExplain;
            }

            public void setConExplain(String conExplain) {
                this.conExplain = conExplain;
            }

            public String getInMoney() {
                return inMoney;
            }

            public void setInMoney(String inMoney) {
                this.inMoney = inMoney;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
