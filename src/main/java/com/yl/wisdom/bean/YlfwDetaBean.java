/*
 * Holds a code and a data object wrapping one record, ylServerType, whose fields are all text.
 * Readers call getData and then getYlServerType before reaching any field, and either step returns
 * null if its setter never ran. Nothing here validates or converts the values, so times and money
 * come back exactly as they were stored.
 */
package com.yl.wisdom.bean;

public class YlfwDetaBean {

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

        private YlServerTypeBean ylServerType;

        public YlServerTypeBean getYlServerType() {
            return ylServerType;
        }

        public void setYlServerType(YlServerTypeBean ylServerType) {
            this.ylServerType = ylServerType;
        }

        public static class YlServerTypeBean {

            /**
             * Every field is a String, typeMoney and the two times included. The YlServerTypeBean
             * inside Ylfw_deta_3_detaBean instead holds typeMoney as a double, so moving a value
             * between the two needs a parse or format step.
             */
            private String typePic;
            private String typeName;
            /**
             * serverTime1 and serverTime2 are two separate strings, and no order between them is
             * checked.
             */
            private String serverTime1;
            private String serverTime2;
            private String typeMoney;
            private String typeDetail;
            private String typeRemark;
            /**
             * id is text, so ids must be compared with equals rather than ==.
             */
            private String id;

            public String getTypePic() {
                return typePic;
            }

            public void setTypePic(String typePic) {
                this.typePic = typePic;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getServerTime1() {
                return serverTime1;
            }

            public void setServerTime1(String serverTime1) {
                this.serverTime1 = serverTime1;
            }

            public String getServerTime2() {
                return serverTime2;
            }

            public void setServerTime2(String serverTime2) {
                this.serverTime2 = serverTime2;
            }

            public String getTypeMoney() {
                return typeMoney;
            }

            public void setTypeMoney(String typeMoney) {
                this.typeMoney = typeMoney;
            }

            public String getTypeDetail() {
                return typeDetail;
            }

            public void setTypeDetail(String typeDetail) {
                this.typeDetail = typeDetail;
            }

            public String getTypeRemark() {
                return typeRemark;
            }

            public void setTypeRemark(String typeRemark) {
                this.typeRemark = typeRemark;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
