/*
 * Holds a list of goods entries and an int total. Only the inner ListBean implements Serializable,
 * so a single goods entry can be written with Java serialization while the outer bean and DataBean
 * cannot. Each entry stores image, name, description and gallery as Strings, and price, id and
 * stock as ints.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreGoodsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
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

        public static class ListBean implements Serializable {

            private String goodsimg;
            private String goodsname;
            /**
             * An int, so a price with a fractional part can't be held, and an unset price reads 0.
             */
            private int marketprice;
            /**
             * A numeric id, unlike the String ids in other beans of this package, so comparisons
             * here are by value.
             */
            private int goodsid;
            private String goodsdesc;
            /**
             * A single String; any splitting into several images is left to callers.
             */
            private String gallery;
            /**
             * Defaults to 0 when unset, so a missing stock value reads the same as zero stock.
             */
            private int goodsstock;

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

            public int getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(int marketprice) {
                this.marketprice = marketprice;
            }

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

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

            public int getGoodsstock() {
                return goodsstock;
            }

            public void setGoodsstock(int goodsstock) {
                this.goodsstock = goodsstock;
            }
        }
    }
}
