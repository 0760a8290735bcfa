/*
 * Holds an int code and a DataBean with a list of OfferListBean entries, each with a double price,
 * a double highMoney, an int susseful and a nested TwoSellGoodsBean giving goodsTips, goodsImg and
 * an int isHot. Values are stored and returned unchanged, and no field is derived from another, so
 * price and highMoney are not compared or kept in any order here.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class MyOldOfferBean {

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

        /**
         * Null until set, and the getter returns the same list instance, so edits made through it
         * reach this bean.
         */
        private List<OfferListBean> offerList;

        public List<OfferListBean> getOfferList() {
            return offerList;
        }

        public void setOfferList(List<OfferListBean> offerList) {
            this.offerList = offerList;
        }

        public static class OfferListBean {

            private double price;
            private double highMoney;
            /**
             * Int kept as given, 0 until set; the class attaches no meaning to particular values.
             */
            private int susseful;
            /**
             * May be null; check it before reading its fields.
             */
            private TwoSellGoodsBean twoSellGoods;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getHighMoney() {
                return highMoney;
            }

            public void setHighMoney(double highMoney) {
                this.highMoney = highMoney;
            }

            public int getSusseful() {
                return susseful;
            }

            public void setSusseful(int susseful) {
                this.susseful = susseful;
            }

            public TwoSellGoodsBean getTwoSellGoods() {
                return twoSellGoods;
            }

            public void setTwoSellGoods(TwoSellGoodsBean twoSellGoods) {
                this.twoSellGoods = twoSellGoods;
            }

            public static class TwoSellGoodsBean {

                private String goodsTips;
                private String goodsImg;
                /**
                 * Int flag, not a boolean, so any nonzero value is stored as is; 0 until set.
                 */
                private int isHot;

                public String getGoodsTips() {
                    return goodsTips;
                }

                public void setGoodsTips(String goodsTips) {
                    this.goodsTips = goodsTips;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public int getIsHot() {
                    return isHot;
                }

                public void setIsHot(int isHot) {
                    this.isHot = isHot;
                }
            }
        }
    }
}
