/*
 * The outer and DataBean classes are empty; ListBean alone holds one entry made of an explanation,
 * a creation date and an amount, all as strings.
 */
package com.yl.wisdom.bean;

public class ShouruBean {

    public static class DataBean {

        public static class ListBean {

            private String balanceExplain;
            private String createDate;
            /**
             * The amount is text, so summing entries needs each string parsed, and a non-numeric
             * value fails only at that point.
             */
            private String inMoney;

            public String getBalanceExplain() {
                return balanceExplain;
            }

            public void setBalanceExplain(String balanceExplain) {
                this.balanceExplain = balanceExplain;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getInMoney() {
                return inMoney;
            }

            public void setInMoney(String inMoney) {
                this.inMoney = inMoney;
            }
        }
    }
}
