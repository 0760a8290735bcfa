/*
 * Holds a page of entries: DataBean pairs an int total with a list of ListBean items, each
 * carrying a user image and name, a creation time, an int score, text content, a spec name and an
 * images string. Nothing here links total to the list's size, so total may describe more entries
 * than the list holds. Both data and list are null until set, and the list getter returns the
 * stored reference, so changes made through it affect this bean.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class GoodsAppraiseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String userImg;
            private String userName;
            private String createtime;
            /**
             * Int score that is 0 until set, so an unset score reads the same as an explicit score
             * of 0.
             */
            private int goodsscore;
            private String content;
            private String goodsspecName;
            /**
             * A single String, not a list; any splitting into several images is left to callers.
             */
            private String images;

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getGoodsscore() {
                return goodsscore;
            }

            public void setGoodsscore(int goodsscore) {
                this.goodsscore = goodsscore;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGoodsspecName() {
                return goodsspecName;
            }

            public void setGoodsspecName(String goodsspecName) {
                this.goodsspecName = goodsspecName;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }
        }
    }
}
