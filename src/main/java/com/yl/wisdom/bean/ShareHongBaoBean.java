/*
 * Holds a two-level result: a wrapper whose single data member carries an aggregate money amount,
 * a total count and a list of per-entry records with image, account, creation time and money. The
 * types have no behaviour beyond plain getters and setters, so every value is whatever was last
 * stored, and unset fields read as null, 0 or 0.0.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ShareHongBaoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a double, unlike ListBean's money, which is text, so summing the entries needs
         * each string parsed first.
         */
        private double money;
        private List<ListBean> list;
        /**
         * Stored apart from list, so nothing here keeps it equal to list.size().
         */
        private int total;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            private String img;
            private String account;
            private String createTime;
            private String money;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
