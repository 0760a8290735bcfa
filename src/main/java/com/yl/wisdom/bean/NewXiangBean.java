/*
 * Outer class and DataBean hold no fields and serve only to scope NewsListByTypeBean, which stores
 * a title and a newsImg string; it mirrors NewListBean's nested type field for field but cannot be
 * assigned to it.
 */
package com.yl.wisdom.bean;

public class NewXiangBean {

    public static class DataBean {

        public static class NewsListByTypeBean {

            private String title;
            private String newsImg;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNewsImg() {
                return newsImg;
            }

            public void setNewsImg(String newsImg) {
                this.newsImg = newsImg;
            }
        }
    }
}
