/*
 * Holds an int status code and a nested DataBean whose only field is an order string; both are
 * plain mutable fields with no validation.
 */
package com.yl.wisdom.bean;

public class PayBean {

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

    /**
     * Nested holder for the order string, which stays null until setOrderString is called.
     */
    public static class DataBean {

        private String orderString;

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }
    }
}
