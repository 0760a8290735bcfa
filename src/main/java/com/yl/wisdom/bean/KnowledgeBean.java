/*
 * Two fieldless outer classes only nest ListBean, which holds a single title string that is null
 * until set.
 */
package com.yl.wisdom.bean;

public class KnowledgeBean {

    public static class DataBean {

        public static class ListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
