/*
 * Models a cart listing: the wrapper's data holds a list of cart lines plus a separate total. Each
 * line carries a count, ids, a spec name, a nested spec record with a price and ids, and a nested
 * goods record with name and image. Each line also has three boolean flags that nothing here sets,
 * so they read false until a caller changes them. All types are plain holders with no checks, so a
 * null sktGoodsSpecs or sktGoods has to be handled before reading a price, name or image through
 * it.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ShopCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Stored independently of list and not recomputed when lines are added or removed.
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
             * A per-line flag with no cart-level counterpart here, so any answer about all lines
             * has to be computed by walking list.
             */
            private boolean choose;
            private int cartnum;
            private SktGoodsSpecsBean sktGoodsSpecs;
            private int goodsid;
            private String goodsspecname;
            private int cartid;
            private SktGoodsBean sktGoods;
            /**
             * groupTop and groupBottom are independent booleans; a line may have both, either or
             * neither set, since nothing here relates them to each other or to list order.
             */
            private boolean groupTop;
            private boolean groupBottom;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getCartnum() {
                return cartnum;
            }

            public void setCartnum(int cartnum) {
                this.cartnum = cartnum;
            }

            public SktGoodsSpecsBean getSktGoodsSpecs() {
                return sktGoodsSpecs;
            }

            public void setSktGoodsSpecs(SktGoodsSpecsBean sktGoodsSpecs) {
                this.sktGoodsSpecs = sktGoodsSpecs;
            }

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public String getGoodsspecname() {
                return goodsspecname;
            }

            public void setGoodsspecname(String goodsspecname) {
                this.goodsspecname = goodsspecname;
            }

            public int getCartid() {
                return cartid;
            }

            public void setCartid(int cartid) {
                this.cartid = cartid;
            }

            public SktGoodsBean getSktGoods() {
                return sktGoods;
            }

            public void setSktGoods(SktGoodsBean sktGoods) {
                this.sktGoods = sktGoods;
            }

            public boolean isGroupTop() {
                return groupTop;
            }

            public void setGroupTop(boolean groupTop) {
                this.groupTop = groupTop;
            }

            public boolean isGroupBottom() {
                return groupBottom;
            }

            public void setGroupBottom(boolean groupBottom) {
                this.groupBottom = groupBottom;
            }

            public static class SktGoodsSpecsBean {

                /**
                 * The price is a double while ids and names are strings, and double arithmetic can
                 * show rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double specprice;
                /**
                 * A single string; any several ids inside it are not split here.
                 */
                private String specids;

                public double getSpecprice() {
                    return specprice;
                }

                public void setSpecprice(double specprice) {
                    this.specprice = specprice;
                }

                public String getSpecids() {
                    return specids;
                }

                public void setSpecids(String specids) {
                    this.specids = specids;
                }
            }

            public static class SktGoodsBean {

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
    }
}
