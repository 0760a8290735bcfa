/*
 * Holds a list of chat entries, each pairing a userChat String with a chatInfo String; there is no
 * code or total field.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ServiceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; the getter hands back the same list, so a caller adding to it changes
         * the bean's contents.
         */
        private List<YlCustomerServiceUserChatsBean> ylCustomerServiceUserChats;

        public List<YlCustomerServiceUserChatsBean> getYlCustomerServiceUserChats() {
            return ylCustomerServiceUserChats;
        }

        public void setYlCustomerServiceUserChats(List<YlCustomerServiceUserChatsBean> ylCustomerServiceUserChats) {
            this.ylCustomerServiceUserChats = ylCustomerServiceUserChats;
        }

        public static class YlCustomerServiceUserChatsBean {

            /**
             * userChat and chatInfo are independent, and either may be null while the other is
             * set.
             */
            private String userChat;
            private String chatInfo;

            public String getUserChat() {
                return userChat;
            }

            public void setUserChat(String userChat) {
                this.userChat = userChat;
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
