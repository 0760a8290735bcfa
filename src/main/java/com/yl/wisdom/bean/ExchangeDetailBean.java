/*
 * Describes one exchange order. DataBean holds a SktOrdersBean with buyer name, phone, address,
 * money, order number, times, express number and a list of ordered goods, plus a separate
 * SktExpressBean holding the express name. The order and express parts are set independently, so
 * either can be null while the other is filled. The express number sits on the order while the
 * express name sits on SktExpressBean, so a display combining them needs both. Each goods entry
 * carries only an image string and a name.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ExchangeDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SktOrdersBean sktOrders;
        private SktExpressBean sktExpress;

        public SktOrdersBean getSktOrders() {
            return sktOrders;
        }

        public void setSktOrders(SktOrdersBean sktOrders) {
            this.sktOrders = sktOrders;
        }

        public SktExpressBean getSktExpress() {
            return sktExpress;
        }

        public void setSktExpress(SktExpressBean sktExpress) {
            this.sktExpress = sktExpress;
        }

        public static class SktOrdersBean {

            private String username;
            private String userphone;
            /**
             * goodsmoney is a double here but a string on ExchangeRecordListBean's list entries,
             * so code moving values between the two must convert. Double arithmetic can also show
             * small rounding errors: for example, 0.1 + 0.2 yields 0.30000000000000004.
             */
            private double goodsmoney;
            private String useraddress;
            private String orderno;
            /**
             * createTime and deliverytime are strings stored without parsing. deliverytime stays
             * null on an order whose setter was never called, so a reader should not assume it is
             * present.
             */
            private String createTime;
            private String expressno;
            private String deliverytime;
            private List<SktOrderGoodsListBean> sktOrderGoodsList;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUserphone() {
                return userphone;
            }

            public void setUserphone(String userphone) {
                this.userphone = userphone;
            }

            public double getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(double goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getUseraddress() {
                return useraddress;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getExpressno() {
                return expressno;
            }

            public void setExpressno(String expressno) {
                this.expressno = expressno;
            }

            public String getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(String deliverytime) {
                this.deliverytime = deliverytime;
            }

            public List<SktOrderGoodsListBean> getSktOrderGoodsList() {
                return sktOrderGoodsList;
            }

            public void setSktOrderGoodsList(List<SktOrderGoodsListBean> sktOrderGoodsList) {
                this.sktOrderGoodsList = sktOrderGoodsList;
            }

            /**
             * This SktOrderGoodsListBean is a separate class from the same-named nested type in
             * ExchangeRecordListBean. The two have the same fields but cannot be assigned to each
             * other.
             */
            public static class SktOrderGoodsListBean {

                private String goodsimg;
                private String goodsname;

                public String getGoodsimg() {
                    return goodsimg;
                }

                public void setGoodsimg(String goodsimg) {
                    this.goodsimg = goodsimg;
                }

                public String getGoodsname() {
                    return goodsname;
                }

                public void setGoodsname(String goodsname) {
                    this.goodsname = goodsname;
                }
            }
        }

        public static class SktExpressBean {

            private String expressname;

            public String getExpressname() {
                return expressname;
            }

            public void setExpressname(String expressname) {
                this.expressname = expressname;
            }
        }
    }
}
