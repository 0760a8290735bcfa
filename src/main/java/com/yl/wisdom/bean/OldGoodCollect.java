/*
 * Holds a code and a data object with a total count and a list of entries, each combining time
 * strings, a nickname, a user image and a double maxPrice with a nested goods record of id, image
 * and tips strings. The outer layers only route to the list, and DataBean keeps total apart from
 * it, so the two are not tied together. TwoSellMoniesBean and TwoSellGoodsBean share names with
 * types in Old_FBBean but are separate classes, so values cannot be assigned across them.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class OldGoodCollect {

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

        private List<TwoSellMoniesBean> twoSellMonies;
        /**
         * Set independently of twoSellMonies; a total of 30 beside a list of 10 entries is a state
         * this class allows.
         */
        private int total;

        public List<TwoSellMoniesBean> getTwoSellMonies() {
            return twoSellMonies;
        }

        public void setTwoSellMonies(List<TwoSellMoniesBean> twoSellMonies) {
            this.twoSellMonies = twoSellMonies;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class TwoSellMoniesBean {

            /**
             * Both endTime and time are plain strings, so any countdown or sorting must parse them
             * first.
             */
            private String endTime;
            private String time;
            /**
             * Null until setTwoSellGoods runs; reading goodsImg or goodsTips needs this checked
             * first.
             */
            private TwoSellGoodsBean twoSellGoods;
            private String userimg;
            private String nickname;
            /**
             * A double, so sums of prices can drift, for example 0.1 plus 0.2 gives
             * 0.30000000000000004 rather than 0.3; round or format before display.
             */
            private double maxPrice;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public TwoSellGoodsBean getTwoSellGoods() {
                return twoSellGoods;
            }

            public void setTwoSellGoods(TwoSellGoodsBean twoSellGoods) {
                this.twoSellGoods = twoSellGoods;
            }

            public String getUserimg() {
                return userimg;
            }

            public void setUserimg(String userimg) {
                this.userimg = userimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public double getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(double maxPrice) {
                this.maxPrice = maxPrice;
            }

            public static class TwoSellGoodsBean {

                private String goodsId;
                private String goodsImg;
                private String goodsTips;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public String getGoodsTips() {
                    return goodsTips;
                }

                public void setGoodsTips(String goodsTips) {
                    this.goodsTips = goodsTips;
                }
            }
        }
    }
}
