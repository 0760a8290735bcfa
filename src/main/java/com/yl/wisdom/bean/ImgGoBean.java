/*
 * Pairs an int code with a fileUrl string; the two are set independently, so fileUrl may be null
 * whatever code holds.
 */
package com.yl.wisdom.bean;

public class ImgGoBean {

    private int code;
    private String fileUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
