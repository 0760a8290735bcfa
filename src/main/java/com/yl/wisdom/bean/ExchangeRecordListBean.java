/*
 * Models a paged list of exchange records. DataBean holds a total and a list of ListBean orders,
 * each with an int orderid, goodsmoney and createTime strings, and its own list of goods entries
 * holding an image and a name. A record's goods are reached by
 * getData().getList().get(i).getSktOrderGoodsList(), and any level can be null or empty.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ExchangeRecordListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is stored apart from the list, so it can differ from getList().size(): for
         * example, a total of 25 alongside a page of 10 entries.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * orderid is an int here, while ConfirmOrderBean keeps its orderid as a string.
             * Passing one to the other needs a conversion such as Integer.parseInt, which throws
             * NumberFormatException on non-numeric text.
             */
            private int orderid;
            /**
             * goodsmoney is a string here, so it is shown as given; summing amounts across records
             * needs parsing first, and a null or non-numeric value would then fail.
             */
            private String goodsmoney;
            private String createTime;
            private List<SktOrderGoodsListBean> sktOrderGoodsList;

            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public String getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(String goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<SktOrderGoodsListBean> getSktOrderGoodsList() {
                return sktOrderGoodsList;
            }

            public void setSktOrderGoodsList(List<SktOrderGoodsListBean> sktOrderGoodsList) {
                this.sktOrderGoodsList = sktOrderGoodsList;
            }

            public static class SktOrderGoodsListBean {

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
