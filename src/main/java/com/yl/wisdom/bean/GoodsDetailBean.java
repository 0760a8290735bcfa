/*
 * Holds one good's detail under data.good: image and name strings, shop and market prices as
 * doubles, an int visit count, a gallery string and an int isspec. Each level is reached through a
 * getter that may return null, so reading a price needs both data and good checked first.
 */
package com.yl.wisdom.bean;

public class GoodsDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private GoodBean good;

        public GoodBean getGood() {
            return good;
        }

        public void setGood(GoodBean good) {
            this.good = good;
        }

        public static class GoodBean {

            private String goodsimg;
            private String goodsname;
            /**
             * Shop and market price are separate doubles; nothing here orders or compares them.
             */
            private double shopprice;
            private double marketprice;
            private int visitnum;
            /**
             * One String kept apart from goodsimg; this class does no parsing of it.
             */
            private String gallery;
            /**
             * Int flag stored exactly as given; 0 until set, with no range check.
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

            public double getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public int getVisitnum() {
                return visitnum;
            }

            public void setVisitnum(int visitnum) {
                this.visitnum = visitnum;
            }

            public String getGallery() {
                return gallery;
            }

            public void setGallery(String gallery) {
                this.gallery = gallery;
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
