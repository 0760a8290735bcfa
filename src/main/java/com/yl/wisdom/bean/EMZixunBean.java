/*
 * Holds an int code and a DataBean with a single chat_info string. getData() is null until setData
 * runs, and chat_info is null until its own setter runs.
 */
package com.yl.wisdom.bean;

public class EMZixunBean {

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

        private String chat_info;

        public String getChat_info() {
            return chat_info;
        }

        public void setChat_info(String chat_info) {
            this.chat_info = chat_info;
        }
    }
}
