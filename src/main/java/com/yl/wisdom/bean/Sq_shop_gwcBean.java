/*
 * Models a shopping cart listing: a status code over a DataBean whose list holds one ListBean per
 * cart line. Each line carries its quantity, cart id, shop id and spec name, plus two nested
 * records: one for goods name, price, image and id, and one for spec ids and a numeric id. Code
 * that groups lines by shop or totals them reads getShopid(), getCartnum() and
 * getSktGoods().getShopprice() from each entry; this class only stores those values.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Sq_shop_gwcBean {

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Quantity as an int with no lower bound enforced here, so 0 or a negative count is
             * stored as given.
             */
            private int cartnum;
            /**
             * cartid is a String while the spec record's id is an int; they are separate
             * identifiers.
             */
            private String cartid;
            private SktGoodsBean sktGoods;
            private String goodsspecname;
            /**
             * Null until set, so code reading spec ids must check this before calling
             * getSpecids().
             */
            private SktGoodsSpecsBean sktGoodsSpecs;
            /**
             * shopid sits on each line rather than on the list, so lines from several shops can
             * share one list.
             */
            private String shopid;

            public int getCartnum() {
                return cartnum;
            }

            public void setCartnum(int cartnum) {
                this.cartnum = cartnum;
            }

            public String getCartid() {
                return cartid;
            }

            public void setCartid(String cartid) {
                this.cartid = cartid;
            }

            public SktGoodsBean getSktGoods() {
                return sktGoods;
            }

            public void setSktGoods(SktGoodsBean sktGoods) {
                this.sktGoods = sktGoods;
            }

            public String getGoodsspecname() {
                return goodsspecname;
            }

            public void setGoodsspecname(String goodsspecname) {
                this.goodsspecname = goodsspecname;
            }

            public SktGoodsSpecsBean getSktGoodsSpecs() {
                return sktGoodsSpecs;
            }

            public void setSktGoodsSpecs(SktGoodsSpecsBean sktGoodsSpecs) {
                this.sktGoodsSpecs = sktGoodsSpecs;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public static class SktGoodsBean {

                private String goodsname;
                /**
                 * Price is a String, so a line total needs parsing first, e.g. "12.5" with cartnum
                 * 2 gives 25.0 after Double.parseDouble.
                 */
                private String shopprice;
                private String goodsimg;
                private String goodsid;

                public String getGoodsname() {
                    return goodsname;
                }

                public void setGoodsname(String goodsname) {
                    this.goodsname = goodsname;
                }

                public String getShopprice() {
                    return shopprice;
                }

                public void setShopprice(String shopprice) {
                    this.shopprice = shopprice;
                }

                public String getGoodsimg() {
                    return goodsimg;
                }

                public void setGoodsimg(String goodsimg) {
                    this.goodsimg = goodsimg;
                }

                public String getGoodsid() {
                    return goodsid;
                }

                public void setGoodsid(String goodsid) {
                    this.goodsid = goodsid;
                }
            }

            /**
             * Spec identity in two forms: the specids String and an int id that reads 0 when
             * unset.
             */
            public static class SktGoodsSpecsBean {

                private String specids;
                private int id;

                public String getSpecids() {
                    return specids;
                }

                public void setSpecids(String specids) {
                    this.specids = specids;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
