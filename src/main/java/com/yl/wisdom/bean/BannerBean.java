/*
 * Holds an int code plus a list of DataBean banner entries, each with an image string, an int
 * jumpType and a url string.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class BannerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        /**
         * jumpType is a bare int with no constants defined here and defaults to 0, so the code
         * that reads it decides what each value means.
         */
        private int jumpType;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
