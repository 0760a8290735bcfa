/*
 * Holds two goods lists and a count for the first under a single data member. SktGoodsListBestBean
 * inherits every field and accessor from SktGoodsListRecomBean, so a best item can be passed
 * wherever a recommended item is expected, though not the reverse. Each goods record carries an
 * id, a name, two prices, a visit count, two image strings and a spec marker, all plain state with
 * no checks.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ShopHomeGoodsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SktGoodsListRecomBean> sktGoodsListRecom;
        /**
         * Tied to sktGoodsListRecom only by name; it is stored separately, and there is no
         * matching count for the best list.
         */
        private int sktGoodsListRecomtotal;
        /**
         * Declared with the subclass type, so a List<SktGoodsListRecomBean> cannot be assigned
         * here directly even though the elements share fields, because Java generics are
         * invariant.
         */
        private List<SktGoodsListBestBean> sktGoodsListBest;

        public List<SktGoodsListRecomBean> getSktGoodsListRecom() {
            return sktGoodsListRecom;
        }

        public void setSktGoodsListRecom(List<SktGoodsListRecomBean> sktGoodsListRecom) {
            this.sktGoodsListRecom = sktGoodsListRecom;
        }

        public int getSktGoodsListRecomtotal() {
            return sktGoodsListRecomtotal;
        }

        public void setSktGoodsListRecomtotal(int sktGoodsListRecomtotal) {
            this.sktGoodsListRecomtotal = sktGoodsListRecomtotal;
        }

        public List<SktGoodsListBestBean> getSktGoodsListBest() {
            return sktGoodsListBest;
        }

        public void setSktGoodsListBest(List<SktGoodsListBestBean> sktGoodsListBest) {
            this.sktGoodsListBest = sktGoodsListBest;
        }

        /** The best goods come in the same shape as the recommended ones. */
        public static class SktGoodsListBestBean extends SktGoodsListRecomBean {
        }

        public static class SktGoodsListRecomBean {

            private int goodsid;
            private String goodsname;
            /**
             * Two double prices side by side; no relation between them, such as one not exceeding
             * the other, is checked.
             */
            private double shopprice;
            private double marketprice;
            private int visitnum;
            private String gallery;
            private String goodsimg;
            /**
             * An int, not a boolean, so any value, not only 0 or 1, can be stored.
             */
            private int isspec;

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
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

            public String getGoodsimg() {
                return goodsimg;
            }

            public void setGoodsimg(String goodsimg) {
                this.goodsimg = goodsimg;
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
