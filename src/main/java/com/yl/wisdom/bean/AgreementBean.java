/*
 * Holds one article's content under data.sktArticles. Reading it takes
 * getData().getSktArticles().getArticleContent(), and each step returns null when its part was
 * never set.
 */
package com.yl.wisdom.bean;

public class AgreementBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SktArticlesBean sktArticles;

        public SktArticlesBean getSktArticles() {
            return sktArticles;
        }

        public void setSktArticles(SktArticlesBean sktArticles) {
            this.sktArticles = sktArticles;
        }

        public static class SktArticlesBean {

            /**
             * The content is kept as one String, with no parsing or trimming.
             */
            private String articleContent;

            public String getArticleContent() {
                return articleContent;
            }

            public void setArticleContent(String articleContent) {
                this.articleContent = articleContent;
            }
        }
    }
}
