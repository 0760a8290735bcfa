/*
 * Gathers what an order view needs in one DataBean: a delivery address record, a list of cart
 * lines, totals and freight as Strings, and a shop id, all under an outer status code. Each cart
 * line pairs a quantity and spec name with a nested goods record holding image, name and price.
 * Data is reached from the outside in: getData(), then getYlUserAdress() or getSktCartsList(),
 * then each line's getSktGoods(). Nothing computes or checks the totals against the lines; they
 * are stored exactly as set.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Sq_OrderBean {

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
         * Null until set, so code reading the address must check it before calling its getters.
         */
        private YlUserAdressBean ylUserAdress;
        /**
         * The setter stores the list by reference, so later changes a caller makes to that list
         * show up through the getter. It is null, not empty, until set.
         */
        private List<SktCartsListBean> sktCartsList;
        /**
         * countTotle, countAll and freight are all Strings, so any sum such as line price times
         * cartnum plus freight has to parse them first. No relation between them is enforced.
         */
        private String countTotle;
        private String countAll;
        private String freight;
        private String shopid;

        public YlUserAdressBean getYlUserAdress() {
            return ylUserAdress;
        }

        public void setYlUserAdress(YlUserAdressBean ylUserAdress) {
            this.ylUserAdress = ylUserAdress;
        }

        public List<SktCartsListBean> getSktCartsList() {
            return sktCartsList;
        }

        public void setSktCartsList(List<SktCartsListBean> sktCartsList) {
            this.sktCartsList = sktCartsList;
        }

        public String getCountTotle() {
            return countTotle;
        }

        public void setCountTotle(String countTotle) {
            this.countTotle = countTotle;
        }

        public String getCountAll() {
            return countAll;
        }

        public void setCountAll(String countAll) {
            this.countAll = countAll;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        /**
         * One cart line: cartnum is the quantity as an int and goodsspecname the chosen spec text,
         * held beside the goods record.
         */
        public static class SktCartsListBean {

            private SktGoodsBean sktGoods;
            private int cartnum;
            private String goodsspecname;

            public SktGoodsBean getSktGoods() {
                return sktGoods;
            }

            public void setSktGoods(SktGoodsBean sktGoods) {
                this.sktGoods = sktGoods;
            }

            public int getCartnum() {
                return cartnum;
            }

            public void setCartnum(int cartnum) {
                this.cartnum = cartnum;
            }

            public String getGoodsspecname() {
                return goodsspecname;
            }

            public void setGoodsspecname(String goodsspecname) {
                this.goodsspecname = goodsspecname;
            }

            public static class SktGoodsBean {

                private String goodsimg;
                private String goodsname;
                /**
                 * Price as a String here, whereas the goods bean in Sq_GoodsBean keeps shopprice
                 * as a double.
                 */
                private String shopprice;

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

                public String getShopprice() {
                    return shopprice;
                }

                public void setShopprice(String shopprice) {
                    this.shopprice = shopprice;
                }
            }
        }

        /**
         * Address split into three region name fields plus a detail line, with the recipient's
         * name and phone. Each is an independent String with no format check.
         */
        public static class YlUserAdressBean {

            private String shengName;
            private String shiName;
            private String quName;
            private String detailAddr;
            private String name;
            private String userPhone;

            public String getShengName() {
                return shengName;
            }

            public void setShengName(String shengName) {
                this.shengName = shengName;
            }

            public String getShiName() {
                return shiName;
            }

            public void setShiName(String shiName) {
                this.shiName = shiName;
            }

            public String getQuName() {
                return quName;
            }

            public void setQuName(String quName) {
                this.quName = quName;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public void setDetailAddr(String detailAddr) {
                this.detailAddr = detailAddr;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }
    }
}
