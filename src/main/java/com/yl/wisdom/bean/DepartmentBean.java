/*
 * Wraps a list of ListBean entries, each with a string id, an icon string and an int resId, inside
 * DataBean inside the outer bean.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class DepartmentBean {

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

        public static class ListBean {

            private String id;
            private String icon;
            /**
             * resId is an int that defaults to 0 when never set and is independent of icon.
             * Nothing here chooses between the two, so the reader must decide which one to show.
             */
            private int resId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getResId() {
                return resId;
            }

            public void setResId(int resId) {
                this.resId = resId;
            }
        }
    }
}
