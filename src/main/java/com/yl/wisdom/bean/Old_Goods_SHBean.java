/*
 * Holds a three-level nested record: a top-level int code plus a DataBean, which wraps one
 * TwoSellMoney1Bean, which pairs a goodsId string with a TwoSellGoodsBean of eight String fields.
 * Each level is reached only through its getter, so reading a goods field means calling
 * getData().getTwoSellMoney1().getTwoSellGoods() in turn, and any of those can return null if it
 * was never set. Setters store the given reference as-is with no checks, and no method links the
 * levels to one another.
 */
package com.yl.wisdom.bean;

public class Old_Goods_SHBean {

    /**
     * Defaults to 0 when never set, so an unset code and an explicit 0 read the same.
     */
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

        private TwoSellMoney1Bean twoSellMoney1;

        public TwoSellMoney1Bean getTwoSellMoney1() {
            return twoSellMoney1;
        }

        public void setTwoSellMoney1(TwoSellMoney1Bean twoSellMoney1) {
            this.twoSellMoney1 = twoSellMoney1;
        }

        public static class TwoSellMoney1Bean {

            /**
             * Null until setTwoSellGoods is called, so a caller reaching into it has to check this
             * level and each level above it first.
             */
            private TwoSellGoodsBean twoSellGoods;
            /**
             * goodsId sits on the wrapper beside the goods object rather than inside it, so it can
             * be read without touching TwoSellGoodsBean at all.
             */
            private String goodsId;

            public TwoSellGoodsBean getTwoSellGoods() {
                return twoSellGoods;
            }

            public void setTwoSellGoods(TwoSellGoodsBean twoSellGoods) {
                this.twoSellGoods = twoSellGoods;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * All eight fields are Strings, goodsAudit and goodsAuditTime included; no getter
             * parses or converts them, so any numeric or time meaning has to be drawn out by the
             * caller.
             */
            public static class TwoSellGoodsBean {

                private String goodsTips;
                private String goodsDesc;
                private String goodsCatName;
                private String goodsCatId;
                private String goodsAuditTime;
                private String goodsAudit;
                /**
                 * gallery and goodsImg are two separate single Strings, and nothing here splits
                 * gallery into parts.
                 */
                private String gallery;
                private String goodsImg;

                public String getGoodsTips() {
                    return goodsTips;
                }

                public void setGoodsTips(String goodsTips) {
                    this.goodsTips = goodsTips;
                }

                public String getGoodsDesc() {
                    return goodsDesc;
                }

                public void setGoodsDesc(String goodsDesc) {
                    this.goodsDesc = goodsDesc;
                }

                public String getGoodsCatName() {
                    return goodsCatName;
                }

                public void setGoodsCatName(String goodsCatName) {
                    this.goodsCatName = goodsCatName;
                }

                public String getGoodsCatId() {
                    return goodsCatId;
                }

                public void setGoodsCatId(String goodsCatId) {
                    this.goodsCatId = goodsCatId;
                }

                public String getGoodsAuditTime() {
                    return goodsAuditTime;
                }

                public void setGoodsAuditTime(String goodsAuditTime) {
                    this.goodsAuditTime = goodsAuditTime;
                }

                public String getGoodsAudit() {
                    return goodsAudit;
                }

                public void setGoodsAudit(String goodsAudit) {
                    this.goodsAudit = goodsAudit;
                }

                public String getGallery() {
                    return gallery;
                }

                public void setGallery(String gallery) {
                    this.gallery = gallery;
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
