/*
 * Wraps a list of orders with an int code and an int total: Order_SqBean holds code and DataBean,
 * DataBean holds a List of ListBean plus total, and each ListBean holds one order's fields and its
 * own list of SktOrderGoodsBean. Values are stored exactly as set, total has no link to the size
 * of list, and no method computes any amount.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Order_SqBean {

    /**
     * Reads 0 when never set, the same as an explicit 0.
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

        private List<ListBean> list;
        /**
         * total is set separately from list, so a list of 10 entries with total 57 is a valid
         * state; list.size() gives what is actually held.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            /**
             * Its element type is this file's SktOrderGoodsBean, not the one nested in
             * Order_sqDetaBean.
             */
            private List<SktOrderGoodsBean> sktOrderGoods;
            private String orderid;
            private String orderno;
            private String shopid;
            /**
             * totalmoney is a double while delivermoney and realmoney are Strings, so combining
             * them needs parsing first: Double.parseDouble("5.00") gives 5.0, while a null String
             * makes that call throw NullPointerException and a non-numeric one
             * NumberFormatException.
             */
            private double totalmoney;
            private String useraddress;
            private String username;
            private String userphone;
            private String delivermoney;
            private String realmoney;
            /**
             * Reads 0 when unset; its codes are not defined in this class.
             */
            private int shoporderstatus;
            private String shopname;
            /**
             * goodsnumbersum is stored, not counted from sktOrderGoods, so it can differ from that
             * list's size; the goods entries here have no quantity field that could be summed to
             * check it.
             */
            private int goodsnumbersum;

            public List<SktOrderGoodsBean> getSktOrderGoods() {
                return sktOrderGoods;
            }

            public void setSktOrderGoods(List<SktOrderGoodsBean> sktOrderGoods) {
                this.sktOrderGoods = sktOrderGoods;
            }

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

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public double getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(double totalmoney) {
                this.totalmoney = totalmoney;
            }

            public String getUseraddress() {
                return useraddress;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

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

            public String getDelivermoney() {
                return delivermoney;
            }

            public void setDelivermoney(String delivermoney) {
                this.delivermoney = delivermoney;
            }

            public String getRealmoney() {
                return realmoney;
            }

            public void setRealmoney(String realmoney) {
                this.realmoney = realmoney;
            }

            public int getShoporderstatus() {
                return shoporderstatus;
            }

            public void setShoporderstatus(int shoporderstatus) {
                this.shoporderstatus = shoporderstatus;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public int getGoodsnumbersum() {
                return goodsnumbersum;
            }

            public void setGoodsnumbersum(int goodsnumbersum) {
                this.goodsnumbersum = goodsnumbersum;
            }

            /**
             * Holds only id, spec id and image, with no name, price or quantity; those live in
             * Order_sqDetaBean's SktOrderGoodsBean, and the two types do not convert into each
             * other.
             */
            public static class SktOrderGoodsBean {

                private String goodsid;
                private String goodsspecid;
                private String goodsimg;

                public String getGoodsid() {
                    return goodsid;
                }

                public void setGoodsid(String goodsid) {
                    this.goodsid = goodsid;
                }

                public String getGoodsspecid() {
                    return goodsspecid;
                }

                public void setGoodsspecid(String goodsspecid) {
                    this.goodsspecid = goodsspecid;
                }

                public String getGoodsimg() {
                    return goodsimg;
                }

                public void setGoodsimg(String goodsimg) {
                    this.goodsimg = goodsimg;
                }
            }
        }
    }
}
