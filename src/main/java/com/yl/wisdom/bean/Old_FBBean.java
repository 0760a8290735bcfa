/*
 * Holds a code and a data object with a total count and a list of entries; each entry carries ids,
 * two status fields of different types, time strings, two double prices, a maxNum count, a user
 * image and nickname, plus a nested goods record with tips, image, three time strings and two int
 * flags. Every class only stores and returns values; no method compares prices, reads statuses or
 * checks times. The entry and goods types reuse names found in OldGoodCollect but have more fields
 * and are separate classes, so a value of one cannot be passed where the other is expected.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Old_FBBean {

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
         * Independent of twoSellMonies.size(); nothing here keeps the two in step, so a total of
         * 12 beside a list of 5 is allowed.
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
             * Both id and goodsId are strings, so values such as "007" and "7" stay distinct and
             * are compared with equals.
             */
            private String id;
            private String goodsId;
            private String ref2;
            /**
             * litellStatus is an int while monStatus below is a String, so the two are compared
             * differently: == for this one, equals for the other.
             */
            private int litellStatus;
            private String endTime;
            private String time;
            private TwoSellGoodsBean twoSellGoods;
            private String monStatus;
            /**
             * maxPrice and okPrice are separate doubles set one by one; nothing here makes okPrice
             * equal to or follow maxPrice.
             */
            private double maxPrice;
            /**
             * Reads 0 when never set, the same value an explicit zero would give.
             */
            private int maxNum;
            private String userimg;
            private String nickname;
            private double okPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getRef2() {
                return ref2;
            }

            public void setRef2(String ref2) {
                this.ref2 = ref2;
            }

            public int getLitellStatus() {
                return litellStatus;
            }

            public void setLitellStatus(int litellStatus) {
                this.litellStatus = litellStatus;
            }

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

            public String getMonStatus() {
                return monStatus;
            }

            public void setMonStatus(String monStatus) {
                this.monStatus = monStatus;
            }

            public double getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(double maxPrice) {
                this.maxPrice = maxPrice;
            }

            public int getMaxNum() {
                return maxNum;
            }

            public void setMaxNum(int maxNum) {
                this.maxNum = maxNum;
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

            public double getOkPrice() {
                return okPrice;
            }

            public void setOkPrice(double okPrice) {
                this.okPrice = okPrice;
            }

            /**
             * Goods record nested in each entry; the entry's reference to it is null until
             * setTwoSellGoods runs, so its fields need that check first.
             */
            public static class TwoSellGoodsBean {

                private String goodsTips;
                private String goodsImg;
                /**
                 * createTime, startTime and goodsAuditTime are all plain strings, so sorting them
                 * gives time order only if every value uses the same fixed-width layout; otherwise
                 * they must be parsed first.
                 */
                private String createTime;
                private String startTime;
                private String goodsAuditTime;
                /**
                 * goodsStatus and isSale are ints, not booleans, so any whole number, not only 0
                 * or 1, can be stored.
                 */
                private int goodsStatus;
                private int isSale;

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

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getGoodsAuditTime() {
                    return goodsAuditTime;
                }

                public void setGoodsAuditTime(String goodsAuditTime) {
                    this.goodsAuditTime = goodsAuditTime;
                }

                public int getGoodsStatus() {
                    return goodsStatus;
                }

                public void setGoodsStatus(int goodsStatus) {
                    this.goodsStatus = goodsStatus;
                }

                public int getIsSale() {
                    return isSale;
                }

                public void setIsSale(int isSale) {
                    this.isSale = isSale;
                }
            }
        }
    }
}
