/*
 * Describes the spec choices for a goods item: a list of spec categories, each with a name and a
 * list of selectable items, plus a record holding the spec ids of the checked combination. Each
 * item carries a mutable select flag, so item states can be flipped in place and read back from
 * the same objects. The status code is declared after the data here, but field order has no effect
 * on behavior.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Sq_goods_ggBean {

    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        private SktGoodsSpecsIsCheckBean sktGoodsSpecsIsCheck;
        private List<ListBean> list;

        public SktGoodsSpecsIsCheckBean getSktGoodsSpecsIsCheck() {
            return sktGoodsSpecsIsCheck;
        }

        public void setSktGoodsSpecsIsCheck(SktGoodsSpecsIsCheckBean sktGoodsSpecsIsCheck) {
            this.sktGoodsSpecsIsCheck = sktGoodsSpecsIsCheck;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private List<SktSpecItemsListBean> sktSpecItemsList;
            /**
             * An int that starts at 0 and changes only through setLastPos. Nothing here ties it to
             * the items list or keeps it within the list's bounds.
             */
            private int lastPos;
            private String catname;

            public List<SktSpecItemsListBean> getSktSpecItemsList() {
                return sktSpecItemsList;
            }

            public void setSktSpecItemsList(List<SktSpecItemsListBean> sktSpecItemsList) {
                this.sktSpecItemsList = sktSpecItemsList;
            }

            public int getLastPos() {
                return lastPos;
            }

            public void setLastPos(int lastPos) {
                this.lastPos = lastPos;
            }

            public String getCatname() {
                return catname;
            }

            public void setCatname(String catname) {
                this.catname = catname;
            }

            public static class SktSpecItemsListBean {

                private String itemname;
                /**
                 * False by default, so items start unselected. Nothing stops several items in one
                 * category from being true at the same time.
                 */
                private boolean select;
                private String itemid;

                public String getItemname() {
                    return itemname;
                }

                public void setItemname(String itemname) {
                    this.itemname = itemname;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getItemid() {
                    return itemid;
                }

                public void setItemid(String itemid) {
                    this.itemid = itemid;
                }
            }
        }

        public static class SktGoodsSpecsIsCheckBean {

            /**
             * The spec ids as one String; this class does no splitting or parsing of it.
             */
            private String specids;

            public String getSpecids() {
                return specids;
            }

            public void setSpecids(String specids) {
                this.specids = specids;
            }
        }
    }
}
