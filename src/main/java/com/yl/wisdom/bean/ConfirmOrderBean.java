/*
 * Nests one SktOrdersBean, holding an orderno and an orderid, inside DataBean inside the outer
 * bean.
 */
package com.yl.wisdom.bean;

public class ConfirmOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SktOrdersBean sktOrders;

        public SktOrdersBean getSktOrders() {
            return sktOrders;
        }

        public void setSktOrders(SktOrdersBean sktOrders) {
            this.sktOrders = sktOrders;
        }

        public static class SktOrdersBean {

            /**
             * Both identifiers are strings kept separately, and nothing links them. getOrderno and
             * getOrderid return whatever each setter stored, and both are null until set.
             */
            private String orderno;
            private String orderid;

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }
        }
    }
}
