/*
 * Groups the data for one order into a single DataBean: a delivery address bean, a list of cart
 * entries of type ShopCardBean.DataBean.ListBean, a shop bean holding only a name, and four double
 * amounts. Nothing in this class computes the amounts or checks them against the cart list;
 * freight, countAll, countTotle and memberBenefits are each stored exactly as set. Getters return
 * the stored references, so changes a caller makes to the returned list are seen by every later
 * reader of this bean.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class OrderBean {

    /**
     * There is no code field at this level; data is the only member and stays null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private YlUserAdressBean ylUserAdress;
        /**
         * The element type is borrowed from ShopCardBean, so a change to that nested class changes
         * what this list holds.
         */
        private List<ShopCardBean.DataBean.ListBean> sktCartsList;
        private SktShopsBean sktShops;
        /**
         * All four amounts default to 0.0 when never set, which reads the same as a real zero.
         */
        private double freight;
        private double countAll;
        private double countTotle;
        private double memberBenefits;

        public YlUserAdressBean getYlUserAdress() {
            return ylUserAdress;
        }

        public void setYlUserAdress(YlUserAdressBean ylUserAdress) {
            this.ylUserAdress = ylUserAdress;
        }

        public List<ShopCardBean.DataBean.ListBean> getSktCartsList() {
            return sktCartsList;
        }

        public void setSktCartsList(List<ShopCardBean.DataBean.ListBean> sktCartsList) {
            this.sktCartsList = sktCartsList;
        }

        public SktShopsBean getSktShops() {
            return sktShops;
        }

        public void setSktShops(SktShopsBean sktShops) {
            this.sktShops = sktShops;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getCountAll() {
            return countAll;
        }

        public void setCountAll(double countAll) {
            this.countAll = countAll;
        }

        public double getCountTotle() {
            return countTotle;
        }

        public void setCountTotle(double countTotle) {
            this.countTotle = countTotle;
        }

        public double getMemberBenefits() {
            return memberBenefits;
        }

        public void setMemberBenefits(double memberBenefits) {
            this.memberBenefits = memberBenefits;
        }

        /**
         * The address is split over shengName, shiName and quName plus detailAddr; no method here
         * joins them into one line.
         */
        public static class YlUserAdressBean {

            private String name;
            private String userPhone;
            private String shengName;
            private String shiName;
            private String quName;
            private String detailAddr;
            /**
             * isDefault is a String, not a boolean, so it has to be compared as text rather than
             * tested as a flag.
             */
            private String isDefault;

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

            public String getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }
        }

        /**
         * Holds only shopname; when no shop was set, getSktShops() returns null rather than an
         * empty bean.
         */
        public static class SktShopsBean {

            private String shopname;

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }
        }
    }
}
