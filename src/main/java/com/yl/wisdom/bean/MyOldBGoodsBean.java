/*
 * Holds an int code and a DataBean with a list of GoodDetilsBean entries. Each entry carries ref2,
 * a double okMoney, an endTime string, an int litellStatus and a nested TwoSellGoodsBean with
 * goodsTips and goodsImg strings. Nothing is computed: every value is stored and returned as set,
 * with data, the list and each nested goods object null until assigned.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class MyOldBGoodsBean {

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

        private List<GoodDetilsBean> goodDetils;

        public List<GoodDetilsBean> getGoodDetils() {
            return goodDetils;
        }

        public void setGoodDetils(List<GoodDetilsBean> goodDetils) {
            this.goodDetils = goodDetils;
        }

        public static class GoodDetilsBean {

            private String ref2;
            /**
             * Double amount; no rounding or sign check is applied when set.
             */
            private double okMoney;
            /**
             * endTime is text, so any comparison with the current time needs parsing by the
             * caller.
             */
            private String endTime;
            /**
             * Int status, 0 until set; the meaning of its values is not defined in this class.
             */
            private int litellStatus;
            /**
             * May be null; read goodsTips or goodsImg only after checking it.
             */
            private TwoSellGoodsBean twoSellGoods;

            public String getRef2() {
                return ref2;
            }

            public void setRef2(String ref2) {
                this.ref2 = ref2;
            }

            public double getOkMoney() {
                return okMoney;
            }

            public void setOkMoney(double okMoney) {
                this.okMoney = okMoney;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getLitellStatus() {
                return litellStatus;
            }

            public void setLitellStatus(int litellStatus) {
                this.litellStatus = litellStatus;
            }

            public TwoSellGoodsBean getTwoSellGoods() {
                return twoSellGoods;
            }

            public void setTwoSellGoods(TwoSellGoodsBean twoSellGoods) {
                this.twoSellGoods = twoSellGoods;
            }

            /**
             * Has the same two fields as MyOldOfferBean's nested TwoSellGoodsBean apart from
             * isHot, yet the two types are distinct and not assignable to each other.
             */
            public static class TwoSellGoodsBean {

                private String goodsTips;
                private String goodsImg;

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
            }
        }
    }
}
