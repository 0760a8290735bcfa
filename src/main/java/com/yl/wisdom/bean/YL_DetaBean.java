/*
 * Holds a two-level nested record: an integer code beside a data object whose only content is a
 * list of entries, each entry a flat set of text fields. Callers read it top-down through getCode,
 * getData, getList and the entry getters, and nothing is computed or checked on the way.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class YL_DetaBean {

    /**
     * A primitive int, so an instance whose code was never set reads as 0, the same as an explicit
     * 0.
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

        /**
         * Starts as null, not as an empty list, until setList runs, so iterate only after a null
         * check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Every entry field, createTime and id included, is a plain String stored as given,
             * with no parsing or format check.
             */
            private String typeName;
            private String typeAbs;
            private String typePic;
            private String createTime;
            private String typeRemark;
            private String id;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeAbs() {
                return typeAbs;
            }

            public void setTypeAbs(String typeAbs) {
                this.typeAbs = typeAbs;
            }

            public String getTypePic() {
                return typePic;
            }

            public void setTypePic(String typePic) {
                this.typePic = typePic;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTypeRemark() {
                return typeRemark;
            }

            public void setTypeRemark(String typeRemark) {
                this.typeRemark = typeRemark;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
