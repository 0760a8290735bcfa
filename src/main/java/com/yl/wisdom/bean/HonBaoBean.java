/*
 * Holds an int code and a DataBean with a single double money; code is 0 and data null until set,
 * so callers reading money must check getData first.
 */
package com.yl.wisdom.bean;

public class HonBaoBean {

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

        private double money;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
