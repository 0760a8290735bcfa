/*
 * Holds the detail of one order as code plus DataBean, where DataBean carries a single ListBean
 * under the name list and a List of SktOrdersExtensionListBean. ListBean keeps the order's people,
 * shop, times and amounts, with its goods as a List of SktOrderGoodsBean. Money fields come in two
 * forms: goodsmoney, delivermoney and totalmoney are Strings on ListBean, while goodsprice is a
 * double on each goods entry. Nothing here parses, sums or checks them.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Order_sqDetaBean {

    /**
     * Reads 0 when never set, so a missing code and 0 look the same.
     */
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

        /**
         * Despite its name, list holds one ListBean rather than a List, so getList() returns a
         * single order that cannot be iterated.
         */
        private ListBean list;
        /**
         * Same shape as the extension list in OrderDetailBean but a distinct nested type; a null
         * or empty list leaves no autotaketime to read.
         */
        private List<SktOrdersExtensionListBean> sktOrdersExtensionList;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public List<SktOrdersExtensionListBean> getSktOrdersExtensionList() {
            return sktOrdersExtensionList;
        }

        public void setSktOrdersExtensionList(List<SktOrdersExtensionListBean> sktOrdersExtensionList) {
            this.sktOrdersExtensionList = sktOrdersExtensionList;
        }

        public static class ListBean {

            private String username;
            private String userphone;
            private String useraddress;
            private String shopname;
            private String orderno;
            /**
             * Each time is a raw String that is never parsed here, and a step not yet reached
             * leaves its field null.
             */
            private String createTime;
            private String paymenttime;
            private String deliverytime;
            private String receivetime;
            /**
             * These amounts are Strings, so "12.50" and "12.5" compare unequal with equals even
             * though Double.parseDouble gives 12.5 for both.
             */
            private String goodsmoney;
            private String delivermoney;
            /**
             * paytype is an int that reads 0 when unset; its codes are not defined in this class.
             */
            private int paytype;
            private String totalmoney;
            private List<SktOrderGoodsBean> sktOrderGoods;
            /**
             * Defaults to 0 when unset, which cannot be told apart from a real 0.
             */
            private int shoporderstatus;
            /**
             * telePhone is separate from userphone; the two are set independently and neither
             * falls back to the other.
             */
            private String telePhone;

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

            public String getUseraddress() {
                return useraddress;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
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

            public String getPaymenttime() {
                return paymenttime;
            }

            public void setPaymenttime(String paymenttime) {
                this.paymenttime = paymenttime;
            }

            public String getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(String deliverytime) {
                this.deliverytime = deliverytime;
            }

            public String getReceivetime() {
                return receivetime;
            }

            public void setReceivetime(String receivetime) {
                this.receivetime = receivetime;
            }

            public String getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(String goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getDelivermoney() {
                return delivermoney;
            }

            public void setDelivermoney(String delivermoney) {
                this.delivermoney = delivermoney;
            }

            public int getPaytype() {
                return paytype;
            }

            public void setPaytype(int paytype) {
                this.paytype = paytype;
            }

            public String getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(String totalmoney) {
                this.totalmoney = totalmoney;
            }

            public List<SktOrderGoodsBean> getSktOrderGoods() {
                return sktOrderGoods;
            }

            public void setSktOrderGoods(List<SktOrderGoodsBean> sktOrderGoods) {
                this.sktOrderGoods = sktOrderGoods;
            }

            public int getShoporderstatus() {
                return shoporderstatus;
            }

            public void setShoporderstatus(int shoporderstatus) {
                this.shoporderstatus = shoporderstatus;
            }

            public String getTelePhone() {
                return telePhone;
            }

            public void setTelePhone(String telePhone) {
                this.telePhone = telePhone;
            }

            /**
             * Unlike Order_SqBean's SktOrderGoodsBean, it has name, count, price and spec names
             * but no goodsspecid.
             */
            public static class SktOrderGoodsBean {

                private String goodsimg;
                private String goodsname;
                /**
                 * goodsnum and goodsprice are stored apart; a line amount such as 3 × 4.0 = 12.0
                 * is not kept here and need not match goodsmoney on ListBean.
                 */
                private int goodsnum;
                private double goodsprice;
                private String goodsspecnames;
                private String goodsid;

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

                public int getGoodsnum() {
                    return goodsnum;
                }

                public void setGoodsnum(int goodsnum) {
                    this.goodsnum = goodsnum;
                }

                public double getGoodsprice() {
                    return goodsprice;
                }

                public void setGoodsprice(double goodsprice) {
                    this.goodsprice = goodsprice;
                }

                public String getGoodsspecnames() {
                    return goodsspecnames;
                }

                public void setGoodsspecnames(String goodsspecnames) {
                    this.goodsspecnames = goodsspecnames;
                }

                public String getGoodsid() {
                    return goodsid;
                }

                public void setGoodsid(String goodsid) {
                    this.goodsid = goodsid;
                }
            }
        }

        /**
         * Each entry carries one autotaketime String, which stays null unless set.
         */
        public static class SktOrdersExtensionListBean {

            private String autotaketime;

            public String getAutotaketime() {
                return autotaketime;
            }

            public void setAutotaketime(String autotaketime) {
                this.autotaketime = autotaketime;
            }
        }
    }
}
