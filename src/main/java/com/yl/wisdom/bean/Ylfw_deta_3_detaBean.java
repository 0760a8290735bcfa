/*
 * Holds one data object, without the integer code most sibling beans carry, whose fields mix ints,
 * strings and a nested YlServerTypeBean. Each Ylfw_deta_3Bean list entry holds an instance of this
 * class, so it is read through that entry as well as on its own. IS_num and XB are ints while num
 * is a String, so callers must pick the right accessor and parse where needed.
 */
package com.yl.wisdom.bean;

public class Ylfw_deta_3_detaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * IS_num and XB are primitive ints defaulting to 0, so an unset value and an explicit 0
         * cannot be told apart.
         */
        private int IS_num;
        private int XB;
        private String re_open_door_time;
        private String tiem;
        /**
         * num is kept as a String, unlike IS_num. Turning it into a number needs Integer.parseInt,
         * which throws NumberFormatException for null, empty or non-digit text.
         */
        private String num;
        private YlServerTypeBean ylServerType;
        private String re_server_sex;

        public int getIS_num() {
            return IS_num;
        }

        public void setIS_num(int IS_num) {
            this.IS_num = IS_num;
        }

        public int getXB() {
            return XB;
        }

        public void setXB(int XB) {
            this.XB = XB;
        }

        public String getRe_open_door_time() {
            return re_open_door_time;
        }

        public void setRe_open_door_time(String re_open_door_time) {
            this.re_open_door_time = re_open_door_time;
        }

        public String getTiem() {
            return tiem;
        }

        public void setTiem(String tiem) {
            this.tiem = tiem;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public YlServerTypeBean getYlServerType() {
            return ylServerType;
        }

        public void setYlServerType(YlServerTypeBean ylServerType) {
            this.ylServerType = ylServerType;
        }

        public String getRe_server_sex() {
            return re_server_sex;
        }

        public void setRe_server_sex(String re_server_sex) {
            this.re_server_sex = re_server_sex;
        }

        /**
         * Despite sharing its name, this is a different class from YlServerTypeBean in
         * YlfwDetaBean. This one keeps typeMoney as a double defaulting to 0.0 and adds
         * serverUnitBefore and serverUnit.
         */
        public static class YlServerTypeBean {

            /**
             * serverUnitBefore and serverUnit are two independent strings, and nothing here
             * combines them with typeMoney into one label.
             */
            private String serverUnitBefore;
            private String serverUnit;
            private String serverTime1;
            private String serverTime2;
            private double typeMoney;
            private String typeName;

            public String getServerUnitBefore() {
                return serverUnitBefore;
            }

            public void setServerUnitBefore(String serverUnitBefore) {
                this.serverUnitBefore = serverUnitBefore;
            }

            public String getServerUnit() {
                return serverUnit;
            }

            public void setServerUnit(String serverUnit) {
                this.serverUnit = serverUnit;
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

            public double getTypeMoney() {
                return typeMoney;
            }

            public void setTypeMoney(double typeMoney) {
                this.typeMoney = typeMoney;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
