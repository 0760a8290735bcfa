/*
 * Holds a status code and a DataBean with two cart figures, a count as an int and a money amount
 * as a double, both 0 until their setters run.
 */
package com.yl.wisdom.bean;

public class Sq_GoodsCart_mBean {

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

        private int sktCartsSize;
        /**
         * A double, so values such as 19.9 are held only approximately in binary.
         */
        private double goodsMoney;

        public int getSktCartsSize() {
            return sktCartsSize;
        }

        public void setSktCartsSize(int sktCartsSize) {
            this.sktCartsSize = sktCartsSize;
        }

        public double getGoodsMoney() {
            return goodsMoney;
        }

        public void setGoodsMoney(double goodsMoney) {
            this.goodsMoney = goodsMoney;
        }
    }
}
