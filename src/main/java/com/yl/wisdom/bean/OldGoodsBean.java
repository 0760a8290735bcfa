/*
 * Holds a code and one data object gathering four parts of a listing: a money record with two
 * double amounts, an end time and ref2; a goods record with image, tips, description, gallery and
 * id strings; a list of offers, each with account, time, double price, image and user id; and a
 * user record. Each part stays null until its own setter is called, so code reading the data must
 * check every part separately. OfferBean declares its own list with OfferListBean as the element
 * type, so changes to that type reach both beans.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class OldGoodsBean {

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
         * A single MoneyListBean object, not a collection; the same holds for goodsList below.
         */
        private MoneyListBean moneyList;
        private GoodsListBean goodsList;
        /**
         * The getter returns this list itself, so sorting it or adding to it changes what any
         * other holder of this bean reads.
         */
        private List<OfferListBean> offerList;
        private UserInfoBean userInfo;

        public MoneyListBean getMoneyList() {
            return moneyList;
        }

        public void setMoneyList(MoneyListBean moneyList) {
            this.moneyList = moneyList;
        }

        public GoodsListBean getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(GoodsListBean goodsList) {
            this.goodsList = goodsList;
        }

        public List<OfferListBean> getOfferList() {
            return offerList;
        }

        public void setOfferList(List<OfferListBean> offerList) {
            this.offerList = offerList;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Also the element type of OfferBean.DataBean's list, so its fields define what both beans
         * hold.
         */
        public static class OfferListBean {

            private String account;
            private String createTime;
            /**
             * A primitive, so an unset price reads 0.0 and cannot be told apart from a real zero.
             */
            private double price;
            private String img;
            private String userId;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Amount settings kept as doubles while endTime and ref2 stay strings; no method here
         * checks one value against another.
         */
        public static class MoneyListBean {

            /**
             * Both amounts read 0.0 when their setters are never called, and negative values are
             * accepted as given.
             */
            private double everyMoney;
            private double startMoney;
            private String endTime;
            private String ref2;

            public double getEveryMoney() {
                return everyMoney;
            }

            public void setEveryMoney(double everyMoney) {
                this.everyMoney = everyMoney;
            }

            public double getStartMoney() {
                return startMoney;
            }

            public void setStartMoney(double startMoney) {
                this.startMoney = startMoney;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getRef2() {
                return ref2;
            }

            public void setRef2(String ref2) {
                this.ref2 = ref2;
            }
        }

        public static class GoodsListBean {

            private String goodsImg;
            private String goodsTips;
            private String goodsDesc;
            /**
             * Held as a single string, not a list; this class does no splitting or parsing of it.
             */
            private String gallery;
            private String goodsId;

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

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getGallery() {
                return gallery;
            }

            public void setGallery(String gallery) {
                this.gallery = gallery;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }

        /**
         * User record with string img, account, phone and userId plus two ints, count and
         * realName, that read 0 when unset.
         */
        public static class UserInfoBean {

            private String img;
            private String account;
            private int count;
            /**
             * Declared as an int, so it holds whole-number values only and reads 0 if never set.
             */
            private int realName;
            private String phone;
            private String userId;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getRealName() {
                return realName;
            }

            public void setRealName(int realName) {
                this.realName = realName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
