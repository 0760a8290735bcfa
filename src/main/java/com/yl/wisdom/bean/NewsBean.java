/*
 * Holds a data object with a list of news entries, each storing title, createDate and content as
 * strings. Only the entry type implements Serializable, so an entry can go through Java
 * serialization on its own while NewsBean and DataBean cannot.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class NewsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape; adding or
         * renaming fields changes it and stops older serialized entries from being read back.
         */
        public static class ListBean implements Serializable {

            private String title;
            private String createDate;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
