/*
 * Models a paged response: an int code and a DataBean holding a total and a list of ListBean
 * records. Each record has an int id and uid, img, remarks, title and create_time strings. The
 * total and the list are set independently, so total can exceed the list size when only one page
 * is loaded; nothing here checks how the two relate.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class BingLiBean {

    /**
     * code defaults to 0 when never set, so a zero here does not show whether a value was ever
     * stored.
     */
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

            /**
             * id is an int while uid is a string, so the two cannot be compared or swapped without
             * conversion.
             */
            private int id;
            private String uid;
            private String img;
            private String remarks;
            private String title;
            /**
             * create_time is a string that is never parsed, so ordering and date formatting are
             * left to the reader; getCreate_time returns it exactly as stored.
             */
            private String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
