/*
 * Holds an int code and a DataBean grouping three nested objects: GetGoodsUserBean with id,
 * account and img strings; OfferDetilBean with ref2, a double okMoney and an endTime string; and
 * GoodDetilBean with goodsId, goodsImg and goodsTips strings. The three are independent fields, so
 * any one can be null while the others are set, and nothing here links the user, offer and goods
 * records to one another. All values are stored and returned exactly as given.
 */
package com.yl.wisdom.bean;

public class MyOldGoods_FFBean {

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

        private GetGoodsUserBean getGoodsUser;
        /**
         * OfferDetilBean repeats ref2, okMoney and endTime from MyOldBGoodsBean's entries but is
         * its own type, so values must be copied field by field between them.
         */
        private OfferDetilBean offerDetil;
        private GoodDetilBean goodDetil;

        public GetGoodsUserBean getGetGoodsUser() {
            return getGoodsUser;
        }

        public void setGetGoodsUser(GetGoodsUserBean getGoodsUser) {
            this.getGoodsUser = getGoodsUser;
        }

        public OfferDetilBean getOfferDetil() {
            return offerDetil;
        }

        public void setOfferDetil(OfferDetilBean offerDetil) {
            this.offerDetil = offerDetil;
        }

        public GoodDetilBean getGoodDetil() {
            return goodDetil;
        }

        public void setGoodDetil(GoodDetilBean goodDetil) {
            this.goodDetil = goodDetil;
        }

        public static class GetGoodsUserBean {

            /**
             * id is a String, so numeric ids keep any leading zeros and compare as text.
             */
            private String id;
            private String account;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class OfferDetilBean {

            private String ref2;
            /**
             * Double amount, 0.0 until set, with no range or rounding applied.
             */
            private double okMoney;
            /**
             * Text time; no parsing or validation is done here.
             */
            private String endTime;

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
        }

        public static class GoodDetilBean {

            /**
             * goodsId is the only identifier on the goods side; OfferDetilBean has no id field,
             * only ref2.
             */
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
