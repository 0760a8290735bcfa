/*
 * Holds a code and a data object wrapping one ylOrders record of three strings: id, orderNo and
 * orderMoney. getData and getYlOrders each return null until set. orderMoney stays text, so a
 * caller doing arithmetic must parse it first.
 */
package com.yl.wisdom.bean;

public class Ylfw_getOrderBean {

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

        private YlOrdersBean ylOrders;

        public YlOrdersBean getYlOrders() {
            return ylOrders;
        }

        public void setYlOrders(YlOrdersBean ylOrders) {
            this.ylOrders = ylOrders;
        }

        public static class YlOrdersBean {

            private String id;
            private String orderNo;
            /**
             * A String, unlike the double serverMoney in Ylfw_OrderBean, so reading it as a number
             * needs a parse that can throw NumberFormatException.
             */
            private String orderMoney;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }
        }
    }
}
