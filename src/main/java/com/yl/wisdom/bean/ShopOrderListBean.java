/*
 * Holds a list of orders with a separate total; each order carries identifiers, three money
 * amounts, the buyer's name, address, phone and id, a numeric status, and its own list of goods
 * lines with image, name, spec names, unit price, count and score. The types are plain holders: no
 * amount is computed from another, so goodsmoney, delivermoney and totalmoney are each just what
 * was set. Reading a goods line means walking data, then sktOrdersList, then sktOrderGoodsList,
 * and any of these may be null if never set.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ShopOrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SktOrdersListBean> sktOrdersList;
        /**
         * Not derived from sktOrdersList, so it may differ from that list's size.
         */
        private int total;

        public List<SktOrdersListBean> getSktOrdersList() {
            return sktOrdersList;
        }

        public void setSktOrdersList(List<SktOrdersListBean> sktOrdersList) {
            this.sktOrdersList = sktOrdersList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class SktOrdersListBean {

            /**
             * The order id and number are both strings, so compare them with equals rather than
             * ==.
             */
            private String orderid;
            private String orderno;
            /**
             * Nothing ties totalmoney to goodsmoney plus delivermoney; with goodsmoney 20.0 and
             * delivermoney 5.0, getTotalmoney() still returns 0.0 unless a total was set.
             */
            private double totalmoney;
            private double delivermoney;
            private double goodsmoney;
            private String username;
            private String useraddress;
            private String userphone;
            private String userid;
            /**
             * Any int is accepted; the meaning of each status value is not defined here.
             */
            private int orderstatus;
            /**
             * The setter stores the given list reference as is, so later changes to that list show
             * through the getter.
             */
            private List<SktOrderGoodsListBean> sktOrderGoodsList;

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public double getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(double totalmoney) {
                this.totalmoney = totalmoney;
            }

            public double getDelivermoney() {
                return delivermoney;
            }

            public void setDelivermoney(double delivermoney) {
                this.delivermoney = delivermoney;
            }

            public double getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(double goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUseraddress() {
                return useraddress;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

            public String getUserphone() {
                return userphone;
            }

            public void setUserphone(String userphone) {
                this.userphone = userphone;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public int getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(int orderstatus) {
                this.orderstatus = orderstatus;
            }

            public List<SktOrderGoodsListBean> getSktOrderGoodsList() {
                return sktOrderGoodsList;
            }

            public void setSktOrderGoodsList(List<SktOrderGoodsListBean> sktOrderGoodsList) {
                this.sktOrderGoodsList = sktOrderGoodsList;
            }

            public static class SktOrderGoodsListBean {

                private String goodsimg;
                private String goodsname;
                private String goodsspecnames;
                /**
                 * A per-line unit price next to an int count; no line total is stored, so the
                 * caller multiplies goodsprice by goodsnum itself, in double arithmetic.
                 */
                private double goodsprice;
                private int goodsnum;
                /**
                 * Held per goods line rather than per order, so an order with several lines
                 * carries several independent scores.
                 */
                private int score;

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

                public String getGoodsspecnames() {
                    return goodsspecnames;
                }

                public void setGoodsspecnames(String goodsspecnames) {
                    this.goodsspecnames = goodsspecnames;
                }

                public double getGoodsprice() {
                    return goodsprice;
                }

                public void setGoodsprice(double goodsprice) {
                    this.goodsprice = goodsprice;
                }

                public int getGoodsnum() {
                    return goodsnum;
                }

                public void setGoodsnum(int goodsnum) {
                    this.goodsnum = goodsnum;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }
            }
        }
    }
}
