/*
 * Models a three-level tree: the outer bean holds one DataBean, which holds a list of ListBean
 * entries, each with a shop id, logo, name, score and distance. Reaching an entry goes
 * getData().getList().get(i). Either link is null when never set, so callers must check both
 * before indexing.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class AroundShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * getList returns this same list object, so changes a caller makes to it are seen by the
         * bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int shopid;
            private String logo;
            private String shopname;
            /**
             * score is a double while distance is a string, so distance is shown as given and
             * never compared numerically here.
             */
            private double score;
            private String distance;

            public int getShopid() {
                return shopid;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
