/*
 * Holds a DataBean of figures: a UserABean with name, img and mobile strings, a list of ListBBean
 * records, and several counts and amounts (totalB, sumc, count and countc as ints; levelAbalance
 * and redpackage as doubles; moneyA and countgroup as strings; useridsCC as a list of strings).
 * Nothing is computed here, so totalB need not match listB's size and the counts are not tied to
 * useridsCC. Only ListBBean implements Serializable; the enclosing beans do not.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class MyShareBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserABean userA;
        /**
         * totalB is an independent int, not derived from listB, so it may exceed the number of
         * records loaded.
         */
        private int totalB;
        private List<ListBBean> listB;
        /**
         * moneyA is text while levelAbalance and redpackage are doubles, so any arithmetic mixing
         * them needs moneyA parsed first.
         */
        private String moneyA;
        private int sumc;
        private int count;
        private int countc;
        /**
         * Double, 0.0 until set; no rounding is applied.
         */
        private double levelAbalance;
        private double redpackage;
        /**
         * List of id strings, null until set; duplicates are kept because a List is used rather
         * than a Set.
         */
        private List<String> useridsCC;
        /**
         * Held as text even though the other counts are ints.
         */
        private String countgroup;

        public UserABean getUserA() {
            return userA;
        }

        public void setUserA(UserABean userA) {
            this.userA = userA;
        }

        public int getTotalB() {
            return totalB;
        }

        public void setTotalB(int totalB) {
            this.totalB = totalB;
        }

        public List<ListBBean> getListB() {
            return listB;
        }

        public void setListB(List<ListBBean> listB) {
            this.listB = listB;
        }

        public String getMoneyA() {
            return moneyA;
        }

        public void setMoneyA(String moneyA) {
            this.moneyA = moneyA;
        }

        public int getSumc() {
            return sumc;
        }

        public void setSumc(int sumc) {
            this.sumc = sumc;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCountc() {
            return countc;
        }

        public void setCountc(int countc) {
            this.countc = countc;
        }

        public double getLevelAbalance() {
            return levelAbalance;
        }

        public void setLevelAbalance(double levelAbalance) {
            this.levelAbalance = levelAbalance;
        }

        public double getRedpackage() {
            return redpackage;
        }

        public void setRedpackage(double redpackage) {
            this.redpackage = redpackage;
        }

        public List<String> getUseridsCC() {
            return useridsCC;
        }

        public void setUseridsCC(List<String> useridsCC) {
            this.useridsCC = useridsCC;
        }

        public String getCountgroup() {
            return countgroup;
        }

        public void setCountgroup(String countgroup) {
            this.countgroup = countgroup;
        }

        /**
         * Holds only name, img and mobile strings; it has no id field, unlike ListBBean.
         */
        public static class UserABean {

            private String name;
            private String img;
            private String mobile;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * Serializable with only String and double fields, so one record can go through default
         * Java serialization on its own; no serialVersionUID is declared.
         */
        public static class ListBBean implements Serializable {

            private String id;
            private String img;
            private String name;
            private String createDate;
            /**
             * Per-record double amount; the class does not sum these into any total.
             */
            private double changeMoney;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public double getChangeMoney() {
                return changeMoney;
            }

            public void setChangeMoney(double changeMoney) {
                this.changeMoney = changeMoney;
            }
        }
    }
}
