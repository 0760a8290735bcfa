/*
 * Models a single goods record wrapped in two layers: the outer object carries an int status code
 * and a DataBean, the DataBean carries one SktGoodsBean, and that holds the goods fields. A reader
 * therefore walks getData().getSktGoods() before reaching any goods value, and either step yields
 * null if it was never set. The classes hold state only; every method is a plain getter or setter
 * with no checks.
 */
package com.yl.wisdom.bean;

public class Sq_GoodsBean {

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

        private SktGoodsBean sktGoods;

        public SktGoodsBean getSktGoods() {
            return sktGoods;
        }

        public void setSktGoods(SktGoodsBean sktGoods) {
            this.sktGoods = sktGoods;
        }

        /**
         * Goods details. The strings default to null and salenum to 0 until set, so a 0 sale count
         * cannot be told apart from a value that was never assigned.
         */
        public static class SktGoodsBean {

            private String goodsdesc;
            private String gallery;
            private String goodsimg;
            private String goodsname;
            private int salenum;
            /**
             * Price kept as a double, so it works in arithmetic directly but carries binary
             * floating-point rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double shopprice;
            private String shopid;
            private String goodsid;

            public String getGoodsdesc() {
                return goodsdesc;
            }

            public void setGoodsdesc(String goodsdesc) {
                this.goodsdesc = goodsdesc;
            }

            public String getGallery() {
                return gallery;
            }

            public void setGallery(String gallery) {
                this.gallery = gallery;
            }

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

            public int getSalenum() {
                return salenum;
            }

            public void setSalenum(int salenum) {
                this.salenum = salenum;
            }

            public double getShopprice() {
                return shopprice;
            }

            public void setShopprice(double shopprice) {
                this.shopprice = shopprice;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }
        }
    }
}
