/*
 * Nests a payment reply two levels deep. The outer data is a DataBeanX carrying the status code, a
 * message and an inner DataBean, which holds the nonce string, prepay id, partner id, signature
 * and timestamp. Callers reach the payment fields with getData().getData(), and the code sits one
 * level lower than in the other beans here.
 */
package com.yl.wisdom.bean;

public class WXPayBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * code and msg live here rather than on WXPayBean itself, so status checks go through
         * getData() first.
         */
        private int code;
        private String msg;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String noncestr;
            private String prepayid;
            private String partnerid;
            private String sign;
            /**
             * A long, unlike the other String fields, so turning it into text for a request needs
             * String.valueOf or similar.
             */
            private long timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
