/*
 * Holds a member's detail under data: a MemberUserBean with memberType, img and qrCode strings,
 * and a list of UserBalanceBean records, each with start and end times, an explanation and an
 * order number as strings. Only UserBalanceBean implements Serializable, so single records can be
 * passed where Serializable is required while the enclosing beans cannot. Fields stay null until
 * set, and getters return the stored references.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class MemberDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private MemberUserBean memberUser;
        /**
         * Null until set; the getter hands back the same list, so edits made through it change
         * this bean.
         */
        private List<UserBalanceBean> userBalance;

        public MemberUserBean getMemberUser() {
            return memberUser;
        }

        public void setMemberUser(MemberUserBean memberUser) {
            this.memberUser = memberUser;
        }

        public List<UserBalanceBean> getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(List<UserBalanceBean> userBalance) {
            this.userBalance = userBalance;
        }

        public static class MemberUserBean {

            /**
             * Member type kept as text; no enumeration or check limits its values here.
             */
            private String memberType;
            private String img;
            private String qrCode;

            public String getMemberType() {
                return memberType;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }
        }

        /**
         * Serializable with only String fields, so default Java serialization of one record needs
         * nothing more; no serialVersionUID is declared, so the runtime computes one from the
         * class shape.
         */
        public static class UserBalanceBean implements Serializable {

            private String startTime;
            private String endTime;
            private String balanceExplain;
            private String orderno;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getBalanceExplain() {
                return balanceExplain;
            }

            public void setBalanceExplain(String balanceExplain) {
                this.balanceExplain = balanceExplain;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }
        }
    }
}
