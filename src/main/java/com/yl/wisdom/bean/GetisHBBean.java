/*
 * Holds an int code and a DataBean whose single field isGetRed is stored as a String; code is 0
 * and data is null until set, so callers must null-check getData before reading isGetRed.
 */
package com.yl.wisdom.bean;

public class GetisHBBean {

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

        private String isGetRed;

        public String getIsGetRed() {
            return isGetRed;
        }

        public void setIsGetRed(String isGetRed) {
            this.isGetRed = isGetRed;
        }
    }
}
