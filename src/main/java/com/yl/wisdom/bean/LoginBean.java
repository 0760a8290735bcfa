/*
 * Holds an int code and a DataBean carrying uid, token and isGetRed strings plus two nested
 * objects. HuanxinBean pairs a username with a password, and YlMemberUserBean holds a member
 * profile as twelve strings, from mobile and img to the recommend and openid fields. Every field
 * stays null (code stays 0) until its setter runs, and each getter returns the stored reference.
 * Callers must therefore null-check data, huanxin and ylMemberUser before reading their fields.
 */
package com.yl.wisdom.bean;

public class LoginBean {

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

        private String uid;
        /**
         * Kept until overwritten by setToken; no expiry is tracked here.
         */
        private String token;
        /**
         * A String here, while ISHB keeps a field of the same name as an int, so values are not
         * interchangeable without conversion.
         */
        private String isGetRed;
        /**
         * Null until set; getHuanxin returns it directly, so read username and password only after
         * a null check.
         */
        private HuanxinBean huanxin;
        private YlMemberUserBean ylMemberUser;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsGetRed() {
            return isGetRed;
        }

        public void setIsGetRed(String isGetRed) {
            this.isGetRed = isGetRed;
        }

        public HuanxinBean getHuanxin() {
            return huanxin;
        }

        public void setHuanxin(HuanxinBean huanxin) {
            this.huanxin = huanxin;
        }

        public YlMemberUserBean getYlMemberUser() {
            return ylMemberUser;
        }

        public void setYlMemberUser(YlMemberUserBean ylMemberUser) {
            this.ylMemberUser = ylMemberUser;
        }

        /**
         * Only a username and password pair; both strings are stored and returned exactly as set.
         */
        public static class HuanxinBean {

            private String username;
            private String password;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }

        /**
         * All twelve fields are Strings, including sex, isRecharge and recommendRewardType, so any
         * flag or type meaning they carry must be compared as text.
         */
        public static class YlMemberUserBean {

            private String mobile;
            private String img;
            private String sex;
            private String name;
            /**
             * trueName is a separate field from name and nickname; the three are set and read
             * independently.
             */
            private String trueName;
            /**
             * Kept as a String, so leading zeros or letters are preserved exactly as given.
             */
            private String idNumber;
            private String qrCode;
            private String recommendCode;
            private String recommendRewardType;
            /**
             * Text, not a boolean; callers compare its value as a string.
             */
            private String isRecharge;
            /**
             * openid is independent of uid in the outer DataBean; neither is derived from the
             * other here.
             */
            private String openid;
            private String nickname;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getRecommendCode() {
                return recommendCode;
            }

            public void setRecommendCode(String recommendCode) {
                this.recommendCode = recommendCode;
            }

            public String getRecommendRewardType() {
                return recommendRewardType;
            }

            public void setRecommendRewardType(String recommendRewardType) {
                this.recommendRewardType = recommendRewardType;
            }

            public String getIsRecharge() {
                return isRecharge;
            }

            public void setIsRecharge(String isRecharge) {
                this.isRecharge = isRecharge;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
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
