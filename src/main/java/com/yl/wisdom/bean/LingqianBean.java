/*
 * The outer class and DataBean hold no fields and only nest ListBean, which carries a
 * balanceExplain string, a createDate string and an int outMoney.
 */
package com.yl.wisdom.bean;

public class LingqianBean {

    public static class DataBean {

        public static class ListBean {

            private String balanceExplain;
            private String createDate;
            /**
             * Whole-number int, so fractional amounts cannot be held here; 0 until set, mirrored
             * by inMoney in LingquBena.
             */
            private int outMoney;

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

            public int getOutMoney() {
                return outMoney;
            }

            public void setOutMoney(int outMoney) {
                this.outMoney = outMoney;
            }
        }
    }
}
