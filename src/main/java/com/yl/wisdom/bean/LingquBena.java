/*
 * The outer class and DataBean hold no fields and only nest ListBean, which carries a
 * balanceExplain string, a createDate string and an int inMoney.
 */
package com.yl.wisdom.bean;

public class LingquBena {

    public static class DataBean {

        public static class ListBean {

            private String balanceExplain;
            private String createDate;
            /**
             * Int, so only whole amounts fit; 0 until set, with the same shape as LingqianBean's
             * outMoney entries.
             */
            private int inMoney;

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

            public int getInMoney() {
                return inMoney;
            }

            public void setInMoney(int inMoney) {
                this.inMoney = inMoney;
            }
        }
    }
}
