/*
 * Holds three int counters, daizhifu, daifahuo and yifahuo, inside a DataBean reached through
 * getData(). Each counter is 0 until set, and nothing relates one counter to another or keeps them
 * from going below zero.
 */
package com.yl.wisdom.bean;

public class OrderCount {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int daizhifu;
        private int daifahuo;
        private int yifahuo;

        public int getDaizhifu() {
            return daizhifu;
        }

        public void setDaizhifu(int daizhifu) {
            this.daizhifu = daizhifu;
        }

        public int getDaifahuo() {
            return daifahuo;
        }

        public void setDaifahuo(int daifahuo) {
            this.daifahuo = daifahuo;
        }

        public int getYifahuo() {
            return yifahuo;
        }

        public void setYifahuo(int yifahuo) {
            this.yifahuo = yifahuo;
        }
    }
}
