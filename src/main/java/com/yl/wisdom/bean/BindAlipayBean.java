/*
 * Nests one YlMemberUserBean, carrying aliName and identity strings, inside DataBean inside the
 * outer bean. A value is reached as getData().getYlMemberUser().getAliName(), and each step can be
 * null if its setter never ran.
 */
package com.yl.wisdom.bean;

public class BindAlipayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private YlMemberUserBean ylMemberUser;

        public YlMemberUserBean getYlMemberUser() {
            return ylMemberUser;
        }

        public void setYlMemberUser(YlMemberUserBean ylMemberUser) {
            this.ylMemberUser = ylMemberUser;
        }

        public static class YlMemberUserBean {

            /**
             * Both values are plain strings stored as given; nothing here trims them or checks
             * their format.
             */
            private String aliName;
            private String identity;

            public String getAliName() {
                return aliName;
            }

            public void setAliName(String aliName) {
                this.aliName = aliName;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }
        }
    }
}
