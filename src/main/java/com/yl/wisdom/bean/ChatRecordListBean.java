/*
 * Wraps a list of YlDoctorUserChatListBean entries inside DataBean inside the outer bean. Each
 * entry holds four strings: userChat, doclawimg, doclawname and chatInfo. Callers reach the list
 * through getData().getYlDoctorUserChatList(), which returns the stored reference itself, so edits
 * to that list change the bean.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ChatRecordListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<YlDoctorUserChatListBean> ylDoctorUserChatList;

        public List<YlDoctorUserChatListBean> getYlDoctorUserChatList() {
            return ylDoctorUserChatList;
        }

        public void setYlDoctorUserChatList(List<YlDoctorUserChatListBean> ylDoctorUserChatList) {
            this.ylDoctorUserChatList = ylDoctorUserChatList;
        }

        public static class YlDoctorUserChatListBean {

            /**
             * All four fields are strings whose only default is null. Nothing here decides whether
             * userChat or chatInfo is present, so readers should handle either being null.
             */
            private String userChat;
            private String doclawimg;
            private String doclawname;
            private String chatInfo;

            public String getUserChat() {
                return userChat;
            }

            public void setUserChat(String userChat) {
                this.userChat = userChat;
            }

            public String getDoclawimg() {
                return doclawimg;
            }

            public void setDoclawimg(String doclawimg) {
                this.doclawimg = doclawimg;
            }

            public String getDoclawname() {
                return doclawname;
            }

            public void setDoclawname(String doclawname) {
                this.doclawname = doclawname;
            }

            public String getChatInfo() {
                return chatInfo;
            }

            public void setChatInfo(String chatInfo) {
                this.chatInfo = chatInfo;
            }
        }
    }
}
