/*
 * Declares no fields of its own. DataBean only nests ListBean, which holds one record of an
 * explanation, a creation date and an amount taken out, all as Strings.
 */
package com.yl.wisdom.bean;

public class TixianBena {

    public static class DataBean {

        public static class ListBean {

            private String balanceExplain;
            private String createDate;
            /**
             * Stored as text, so any sum over records needs each value parsed first.
             */
            private String outMoney;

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

            public String getOutMoney() {
                return outMoney;
            }

            public void setOutMoney(String outMoney) {
                this.outMoney = outMoney;
            }
        }
    }
}
