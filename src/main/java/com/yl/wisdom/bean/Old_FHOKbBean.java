/*
 * Holds a code and one data object that combines an order record with number, contact fields, an
 * int deliveryType and a delivery time; a goods record with image and tips; a user record with
 * image and account; and four strings: offer, endTime, expressName and expressNo. Each nested
 * record and each string stays null until its setter runs, and no method checks one part against
 * another.
 */
package com.yl.wisdom.bean;

public class Old_FHOKbBean {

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
         * orderDetils, goodDetil and user are three separate objects; a missing one leaves the
         * others readable, so each needs its own null check.
         */
        private OrderDetilsBean orderDetils;
        private GoodDetilBean goodDetil;
        /**
         * Kept as a String, unlike the double prices in OldGoodsBean, so any arithmetic needs
         * parsing first, for example "12.50" to 12.5.
         */
        private String offer;
        private UserBean user;
        private String endTime;
        /**
         * expressName and expressNo are set separately, so one can be present while the other is
         * null.
         */
        private String expressName;
        private String expressNo;

        public OrderDetilsBean getOrderDetils() {
            return orderDetils;
        }

        public void setOrderDetils(OrderDetilsBean orderDetils) {
            this.orderDetils = orderDetils;
        }

        public GoodDetilBean getGoodDetil() {
            return goodDetil;
        }

        public void setGoodDetil(GoodDetilBean goodDetil) {
            this.goodDetil = goodDetil;
        }

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        /**
         * Contact and delivery details for the order; every field is a string except deliveryType.
         */
        public static class OrderDetilsBean {

            private String orderNo;
            private String userName;
            private String userPhone;
            private String userAddress;
            /**
             * An int that reads 0 when never set, so an unset value and an explicit 0 look the
             * same.
             */
            private int deliveryType;
            /**
             * Plain text, so it is shown or compared as given; no date parsing happens here.
             */
            private String deliveryTime;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            public int getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(int deliveryType) {
                this.deliveryType = deliveryType;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }
        }

        public static class GoodDetilBean {

            private String goodsImg;
            private String goodsTips;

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

        /**
         * Holds only the img and account strings, both null until their setters run.
         */
        public static class UserBean {

            private String img;
            private String account;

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
        }
    }
}
