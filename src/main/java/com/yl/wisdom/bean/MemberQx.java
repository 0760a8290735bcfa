/*
 * Holds a DataBean of three strings: isRealNameVerified, reality and idNumber. Both classes
 * implement Serializable and every field is a String or that DataBean, so the whole object can go
 * through default Java serialization.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;

public class MemberQx implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Flag kept as text, so callers must compare its string value rather than test a boolean.
         */
        private String isRealNameVerified;
        private String reality;
        private String idNumber;

        public String getIsRealNameVerified() {
            return isRealNameVerified;
        }

        public void setIsRealNameVerified(String isRealNameVerified) {
            this.isRealNameVerified = isRealNameVerified;
        }

        public String getReality() {
            return reality;
        }

        public void setReality(String reality) {
            this.reality = reality;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }
    }
}
