/*
 * Holds the answer to placing an order: a data object with a shop id and an sktOrders record that
 * carries the order number, order id, delivery money and its own shop id. Every value is a string,
 * and each level stays null until its setter runs, so a reader walking getData().getSktOrders()
 * has to check each step.
 */
package com.yl.wisdom.bean;

public class placeAnOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * DataBean and SktOrdersBean each hold a shopid, and nothing here keeps the two equal, so
         * choose the level you read on purpose.
         */
        private String shopid;
        private SktOrdersBean sktOrders;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public SktOrdersBean getSktOrders() {
            return sktOrders;
        }

        public void setSktOrders(SktOrdersBean sktOrders) {
            this.sktOrders = sktOrders;
        }

        public static class SktOrdersBean {

            private String orderno;
            private String delivermoney;
            private String orderid;
            private String shopid;

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getDelivermoney() {
                return delivermoney;
            }

            public void setDelivermoney(String delivermoney) {
                this.delivermoney = delivermoney;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }
        }
    }
}
