/*
 * Carries a status code, a message and a DataBean that groups a number with two nested records: a
 * spec record with its prices and id, and a cart record with a cart count and spec name. Callers
 * reach the records through getData() and then getSktGoodsSpecs() or getSktCarts(). Either record
 * can be null on its own if unset, so one being present says nothing about the other. Every method
 * is a plain accessor.
 */
package com.yl.wisdom.bean;

public class Sq_GoodsSizeBean {

    private int code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Independent of SktCartsBean.cartnum; the two ints are separate fields and nothing here
         * keeps them equal.
         */
        private int num;
        private SktGoodsSpecsBean sktGoodsSpecs;
        private SktCartsBean sktCarts;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public SktGoodsSpecsBean getSktGoodsSpecs() {
            return sktGoodsSpecs;
        }

        public void setSktGoodsSpecs(SktGoodsSpecsBean sktGoodsSpecs) {
            this.sktGoodsSpecs = sktGoodsSpecs;
        }

        public SktCartsBean getSktCarts() {
            return sktCarts;
        }

        public void setSktCarts(SktCartsBean sktCarts) {
            this.sktCarts = sktCarts;
        }

        public static class SktGoodsSpecsBean {

            /**
             * Both prices are Strings, not numbers, so arithmetic on them needs Double.parseDouble
             * or similar first, and that throws on text that is not a number.
             */
            private String specprice;
            private String marketprice;
            private int id;

            public String getSpecprice() {
                return specprice;
            }

            public void setSpecprice(String specprice) {
                this.specprice = specprice;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class SktCartsBean {

            private int cartnum;
            private String goodsspecname;

            public int getCartnum() {
                return cartnum;
            }

            public void setCartnum(int cartnum) {
                this.cartnum = cartnum;
            }

            public String getGoodsspecname() {
                return goodsspecname;
            }

            public void setGoodsspecname(String goodsspecname) {
                this.goodsspecname = goodsspecname;
            }
        }
    }
}
