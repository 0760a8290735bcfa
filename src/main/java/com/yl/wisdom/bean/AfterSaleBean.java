/*
 * Holds a list of after-sale records with a total count. Each record carries its refund type,
 * refund trade number, two ref texts, the money returned and the goods it covers. Only the
 * innermost goods class is Serializable. AfterSaleDetail reuses that goods class for its own goods
 * list, so both replies share one goods shape.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class AfterSaleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total stands apart from list and can differ from list.size(); nothing here ties the two
         * together.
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
             * refundType is kept as text, and its values are not checked here.
             */
            private String refundType;
            private String refundTradeNo;
            private String ref2;
            private String ref3;
            /**
             * backMoney is a double, so amounts such as 0.1 + 0.2 come out as 0.30000000000000004;
             * formatting with DecimalFormat("0.00") gives 0.30.
             */
            private double backMoney;
            private List<SktOrderGoodsListBean> sktOrderGoodsList;

            public String getRefundType() {
                return refundType;
            }

            public void setRefundType(String refundType) {
                this.refundType = refundType;
            }

            public String getRefundTradeNo() {
                return refundTradeNo;
            }

            public void setRefundTradeNo(String refundTradeNo) {
                this.refundTradeNo = refundTradeNo;
            }

            public String getRef2() {
                return ref2;
            }

            public void setRef2(String ref2) {
                this.ref2 = ref2;
            }

            public String getRef3() {
                return ref3;
            }

            public void setRef3(String ref3) {
                this.ref3 = ref3;
            }

            public double getBackMoney() {
                return backMoney;
            }

            public void setBackMoney(double backMoney) {
                this.backMoney = backMoney;
            }

            public List<SktOrderGoodsListBean> getSktOrderGoodsList() {
                return sktOrderGoodsList;
            }

            public void setSktOrderGoodsList(List<SktOrderGoodsListBean> sktOrderGoodsList) {
                this.sktOrderGoodsList = sktOrderGoodsList;
            }

            /**
             * Serializable so goods can travel in an Intent extra or Bundle. The enclosing
             * ListBean, DataBean and AfterSaleBean are not Serializable, so serializing one of
             * them whole throws NotSerializableException.
             */
            public static class SktOrderGoodsListBean implements Serializable {

                private String goodsname;
                private String goodsspecnames;
                /**
                 * goodsprice is a double but goodsnum is a String, so a line total needs parsing,
                 * e.g. 9.9 * Integer.parseInt("3") gives 29.700000000000003 before rounding to
                 * 29.70.
                 */
                private double goodsprice;
                private String goodsnum;
                private String goodsimg;

                public String getGoodsname() {
                    return goodsname;
                }

                public void setGoodsname(String goodsname) {
                    this.goodsname = goodsname;
                }

                public String getGoodsspecnames() {
                    return goodsspecnames;
                }

                public void setGoodsspecnames(String goodsspecnames) {
                    this.goodsspecnames = goodsspecnames;
                }

                public double getGoodsprice() {
                    return goodsprice;
                }

                public void setGoodsprice(double goodsprice) {
                    this.goodsprice = goodsprice;
                }

                public String getGoodsnum() {
                    return goodsnum;
                }

                public void setGoodsnum(String goodsnum) {
                    this.goodsnum = goodsnum;
                }

                public String getGoodsimg() {
                    return goodsimg;
                }

                public void setGoodsimg(String goodsimg) {
                    this.goodsimg = goodsimg;
                }
            }
        }
    }
}
