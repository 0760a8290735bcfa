/*
 * Wraps one DataBean holding five account totals under a single data field. Callers read them
 * through getData(), which is null until setData runs.
 */
package com.yl.wisdom.bean;

public class BalanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Four totals are strings stored without parsing, so their format is whatever the setter
         * was given. Only sumScore is an int, and it reads 0 when never set, so an unset score
         * looks the same as a real zero.
         */
        private String sumBalance;
        private String sumWallet;
        private String sumRed;
        private int sumScore;
        private String sumContribution;

        public String getSumBalance() {
            return sumBalance;
        }

        public void setSumBalance(String sumBalance) {
            this.sumBalance = sumBalance;
        }

        public String getSumWallet() {
            return sumWallet;
        }

        public void setSumWallet(String sumWallet) {
            this.sumWallet = sumWallet;
        }

        public String getSumRed() {
            return sumRed;
        }

        public void setSumRed(String sumRed) {
            this.sumRed = sumRed;
        }

        public int getSumScore() {
            return sumScore;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }

        public String getSumContribution() {
            return sumContribution;
        }

        public void setSumContribution(String sumContribution) {
            this.sumContribution = sumContribution;
        }
    }
}
