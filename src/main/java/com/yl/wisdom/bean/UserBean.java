/*
 * Wraps a DataBean holding a name and sex as Strings; unlike most beans here it has no status code
 * field.
 */
package com.yl.wisdom.bean;

public class UserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * sex is free text; this class maps no values to codes or enums.
         */
        private String sex;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
