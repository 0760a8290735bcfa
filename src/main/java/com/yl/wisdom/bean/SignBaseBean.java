/*
 * Pairs an int type with an untyped data payload, and nests two typed result shapes, SignDayBean
 * and SignSucess, each with its own data record. Nothing here links a type value to which shape
 * data holds, so a caller choosing the shape has to know that mapping itself.
 */
package com.yl.wisdom.bean;

public class SignBaseBean {

    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The cast to T is erased at compile time, so getData itself never fails; a wrong T, such as
     * reading a stored SignSucess into a SignDayBean variable, throws ClassCastException at the
     * caller's assignment instead.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class SignDayBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String ifSign;
            private String signDays;
            /**
             * An int, while redpackage and signDays are strings, so they are compared and parsed
             * differently.
             */
            private int isGetRed;
            private String redpackage;

            public String getIfSign() {
                return ifSign;
            }

            public void setIfSign(String ifSign) {
                this.ifSign = ifSign;
            }

            public String getSignDays() {
                return signDays;
            }

            public void setSignDays(String signDays) {
                this.signDays = signDays;
            }

            public int getIsGetRed() {
                return isGetRed;
            }

            public void setIsGetRed(int isGetRed) {
                this.isGetRed = isGetRed;
            }

            public String getRedpackage() {
                return redpackage;
            }

            public void setRedpackage(String redpackage) {
                this.redpackage = redpackage;
            }
        }
    }

    public static class SignSucess {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String redpackage;
            /**
             * A string here, unlike the int score on order goods lines.
             */
            private String score;

            public String getRedpackage() {
                return redpackage;
            }

            public void setRedpackage(String redpackage) {
                this.redpackage = redpackage;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
