/*
 * Holds a code and a data object that gathers three separate parts: an address with coordinates, a
 * list of YlOrdersServerListBean, and a skills block whose own list carries a boolean flag per
 * item. The parts are independent fields with no cross-checks, so any of them can be null while
 * the others are set. YlOrdersServerListBean has the field names of the flat Ylfw_tj_orderBean,
 * except orderText and userId. It keeps serverMoney as a double where that bean uses a String, so
 * copying between them needs a conversion.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Ylfw_OrderBean {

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

        /**
         * Each of these three fields starts as null, and a reader must check each one on its own
         * before use.
         */
        private YlUserAdressBean ylUserAdress;
        private List<YlOrdersServerListBean> ylOrdersServerList;
        private YlSkillsBean ylSkills;

        public YlUserAdressBean getYlUserAdress() {
            return ylUserAdress;
        }

        public void setYlUserAdress(YlUserAdressBean ylUserAdress) {
            this.ylUserAdress = ylUserAdress;
        }

        public List<YlOrdersServerListBean> getYlOrdersServerList() {
            return ylOrdersServerList;
        }

        public void setYlOrdersServerList(List<YlOrdersServerListBean> ylOrdersServerList) {
            this.ylOrdersServerList = ylOrdersServerList;
        }

        public YlSkillsBean getYlSkills() {
            return ylSkills;
        }

        public void setYlSkills(YlSkillsBean ylSkills) {
            this.ylSkills = ylSkills;
        }

        /**
         * serverMoney is a double defaulting to 0.0 and serverNum is an int defaulting to 0. A
         * line whose amount or count was never set therefore cannot be told apart from one set to
         * zero.
         */
        public static class YlOrdersServerListBean {

            private String typeName;
            private double serverMoney;
            private int serverNum;
            private String upTheDourTime;
            private String userSex;
            /**
             * serverIds and serverId are two separate strings, and nothing here keeps one in step
             * with the other.
             */
            private String serverIds;
            private String serverId;
            private String typeNames;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public double getServerMoney() {
                return serverMoney;
            }

            public void setServerMoney(double serverMoney) {
                this.serverMoney = serverMoney;
            }

            public int getServerNum() {
                return serverNum;
            }

            public void setServerNum(int serverNum) {
                this.serverNum = serverNum;
            }

            public String getUpTheDourTime() {
                return upTheDourTime;
            }

            public void setUpTheDourTime(String upTheDourTime) {
                this.upTheDourTime = upTheDourTime;
            }

            public String getUserSex() {
                return userSex;
            }

            public void setUserSex(String userSex) {
                this.userSex = userSex;
            }

            public String getServerIds() {
                return serverIds;
            }

            public void setServerIds(String serverIds) {
                this.serverIds = serverIds;
            }

            public String getServerId() {
                return serverId;
            }

            public void setServerId(String serverId) {
                this.serverId = serverId;
            }

            public String getTypeNames() {
                return typeNames;
            }

            public void setTypeNames(String typeNames) {
                this.typeNames = typeNames;
            }
        }

        /**
         * Pairs a name with a list of SkillsListBean, and the list stays null until setSkillsList
         * runs.
         */
        public static class YlSkillsBean {

            private String name;
            private List<SkillsListBean> skillsList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SkillsListBean> getSkillsList() {
                return skillsList;
            }

            public void setSkillsList(List<SkillsListBean> skillsList) {
                this.skillsList = skillsList;
            }

            public static class SkillsListBean {

                private String name;
                /**
                 * A primitive boolean, false unless set. The accessor pair isIs and setIs follows
                 * the JavaBeans is-prefix form for booleans, so the bean property derived from it
                 * is named is.
                 */
                private boolean is;
                private String id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isIs() {
                    return is;
                }

                public void setIs(boolean is) {
                    this.is = is;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        public static class YlUserAdressBean {

            /**
             * The three name fields and detailAddr are independent strings, and no code here joins
             * them into one address line.
             */
            private String shengName;
            private String shiName;
            private String quName;
            private String detailAddr;
            private String name;
            private String userPhone;
            /**
             * lat and lng are primitive doubles, so a record without coordinates reads as 0.0, 0.0
             * rather than null. A test for missing coordinates therefore has to check for that
             * pair.
             */
            private double lat;
            private double lng;

            public String getShengName() {
                return shengName;
            }

            public void setShengName(String shengName) {
                this.shengName = shengName;
            }

            public String getShiName() {
                return shiName;
            }

            public void setShiName(String shiName) {
                this.shiName = shiName;
            }

            public String getQuName() {
                return quName;
            }

            public void setQuName(String quName) {
                this.quName = quName;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public void setDetailAddr(String detailAddr) {
                this.detailAddr = detailAddr;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
