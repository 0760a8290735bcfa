/*
 * The nested empty classes serve only as a namespace for ListBean, which holds one goods entry:
 * image, name, price as a double, a sales count and a spec marker.
 */
package com.yl.wisdom.bean;

public class Shop_spBean {

    public static class DataBean {

        public static class ListBean {

            private String goodsimg;
            private String goodsname;
            /**
             * Matches the double shopprice in ShopRecommend, but the types are separate, so their
             * items are not interchangeable.
             */
            private double shopprice;
            private int salenum;
            /**
             * An int, so it is not limited to two values.
             */
            private int isspec;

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

            public double getShopprice() {
                return shopprice;
            }

            public void setShopprice(double shopprice) {
                this.shopprice = shopprice;
            }

            public int getSalenum() {
                return salenum;
            }

            public void setSalenum(int salenum) {
                this.salenum = salenum;
            }

            public int getIsspec() {
                return isspec;
            }

            public void setIsspec(int isspec) {
                this.isspec = isspec;
            }
        }
    }
}
