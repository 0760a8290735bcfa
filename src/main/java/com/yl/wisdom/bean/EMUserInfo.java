/*
 * Carries an int code and a DataBean whose single HuanXinInfoByUserIdBean holds user_id, img and
 * nickname strings. Reading a nickname goes getData().getHuanXinInfoByUserId().getNickname(). Each
 * step can return null because none of the nested objects is created here.
 */
package com.yl.wisdom.bean;

public class EMUserInfo {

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

        private HuanXinInfoByUserIdBean huanXinInfoByUserId;

        public HuanXinInfoByUserIdBean getHuanXinInfoByUserId() {
            return huanXinInfoByUserId;
        }

        public void setHuanXinInfoByUserId(HuanXinInfoByUserIdBean huanXinInfoByUserId) {
            this.huanXinInfoByUserId = huanXinInfoByUserId;
        }

        public static class HuanXinInfoByUserIdBean {

            /**
             * user_id, img and nickname are stored exactly as given. Nothing trims them or
             * replaces null, so a missing nickname stays null.
             */
            private String user_id;
            private String img;
            private String nickname;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
