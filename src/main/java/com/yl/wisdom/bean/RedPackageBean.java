/*
 * Holds a DataBean with two String amounts, a list of entries and an int total; it has no code
 * field, only data.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class RedPackageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * paymoney and getmoney are Strings while each entry's money is a double, so comparing a
         * sum of entries with either one needs parsing first, and the double sum can carry
         * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private String paymoney;
        private String getmoney;
        private List<ListBean> list;
        /**
         * Defaults to 0; nothing checks it against list.size().
         */
        private int total;

        public String getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(String paymoney) {
            this.paymoney = paymoney;
        }

        public String getGetmoney() {
            return getmoney;
        }

        public void setGetmoney(String getmoney) {
            this.getmoney = getmoney;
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

            private String redResources;
            private String createMonth;
            /**
             * A primitive double, so an unset value reads 0.0 rather than null.
             */
            private double money;
            private String remark;

            public String getRedResources() {
                return redResources;
            }

            public void setRedResources(String redResources) {
                this.redResources = redResources;
            }

            public String getCreateMonth() {
                return createMonth;
            }

            public void setCreateMonth(String createMonth) {
                this.createMonth = createMonth;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
