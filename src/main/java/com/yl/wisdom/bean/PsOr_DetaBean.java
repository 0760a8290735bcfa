/*
 * Holds one order's detail as a tree: an int code and a DataBean that groups an order record, an
 * extension record, a volunteer record, a site record and a skills string. The order record in
 * turn owns a list of service-line entries. Every level is a plain mutable holder: object and List
 * fields start null and int fields start at 0, and nothing is filled in or checked here. A reader
 * must null-check each step when walking down, for example
 * getData().getYlOrders().getYlOrdersServerList().
 */
package com.yl.wisdom.bean;

import java.util.List;

public class PsOr_DetaBean {

    /**
     * Defaults to 0; nothing here ties a value to success or failure.
     */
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
         * These five fields are independent: any may be null while the others are set, since
         * nothing enforces that they arrive together.
         */
        private SktOrdersExtensionBean sktOrdersExtension;
        private YlOrdersBean ylOrders;
        private YlVolunteersInfoBean ylVolunteersInfo;
        private YlSiteInfoBean ylSiteInfo;
        /**
         * A single String rather than a list; any splitting into parts is left to the caller.
         */
        private String ylSkillsStrs;

        public SktOrdersExtensionBean getSktOrdersExtension() {
            return sktOrdersExtension;
        }

        public void setSktOrdersExtension(SktOrdersExtensionBean sktOrdersExtension) {
            this.sktOrdersExtension = sktOrdersExtension;
        }

        public YlOrdersBean getYlOrders() {
            return ylOrders;
        }

        public void setYlOrders(YlOrdersBean ylOrders) {
            this.ylOrders = ylOrders;
        }

        public YlVolunteersInfoBean getYlVolunteersInfo() {
            return ylVolunteersInfo;
        }

        public void setYlVolunteersInfo(YlVolunteersInfoBean ylVolunteersInfo) {
            this.ylVolunteersInfo = ylVolunteersInfo;
        }

        public YlSiteInfoBean getYlSiteInfo() {
            return ylSiteInfo;
        }

        public void setYlSiteInfo(YlSiteInfoBean ylSiteInfo) {
            this.ylSiteInfo = ylSiteInfo;
        }

        public String getYlSkillsStrs() {
            return ylSkillsStrs;
        }

        public void setYlSkillsStrs(String ylSkillsStrs) {
            this.ylSkillsStrs = ylSkillsStrs;
        }

        /**
         * Order record in which every field but the service list is a String, including
         * orderMoney, the times and the coordinates, so sorting or arithmetic needs parsing by the
         * caller; for example, comparing orderMoney values "9" and "10" as text puts "10" first.
         */
        public static class YlOrdersBean {

            /**
             * skillsNames and skillsIds are separate strings; nothing here keeps them aligned with
             * each other.
             */
            private String skillsNames;
            /**
             * Held as a String, so any status test must compare text, not numbers.
             */
            private String userOrderStatus2;
            private String orderNo;
            private String userName;
            private String userPhone;
            private String userAdress;
            /**
             * Null until set; this entry type is a different class from the one in Ps_orBean even
             * though both share the simple name YlOrdersServerListBean.
             */
            private List<YlOrdersServerListBean> ylOrdersServerList;
            private String ref1;
            private String orderMoney;
            /**
             * createTime, payTime, jieTime and overTime are independent Strings; nothing checks
             * their order, so a later one may be set while an earlier one is null.
             */
            private String createTime;
            private String payTime;
            private String jieTime;
            private String overTime;
            /**
             * id and orderNo are separate Strings; nothing here ties one to the other.
             */
            private String id;
            /**
             * userLat and userLgt are Strings, so any map or distance use must parse both first.
             */
            private String userLat;
            private String userLgt;
            private String skillsIds;
            private String serverId2;

            public String getSkillsNames() {
                return skillsNames;
            }

            public void setSkillsNames(String skillsNames) {
                this.skillsNames = skillsNames;
            }

            public String getUserOrderStatus2() {
                return userOrderStatus2;
            }

            public void setUserOrderStatus2(String userOrderStatus2) {
                this.userOrderStatus2 = userOrderStatus2;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getUserAdress() {
                return userAdress;
            }

            public void setUserAdress(String userAdress) {
                this.userAdress = userAdress;
            }

            public List<YlOrdersServerListBean> getYlOrdersServerList() {
                return ylOrdersServerList;
            }

            public void setYlOrdersServerList(List<YlOrdersServerListBean> ylOrdersServerList) {
                this.ylOrdersServerList = ylOrdersServerList;
            }

            public String getRef1() {
                return ref1;
            }

            public void setRef1(String ref1) {
                this.ref1 = ref1;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getJieTime() {
                return jieTime;
            }

            public void setJieTime(String jieTime) {
                this.jieTime = jieTime;
            }

            public String getOverTime() {
                return overTime;
            }

            public void setOverTime(String overTime) {
                this.overTime = overTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserLat() {
                return userLat;
            }

            public void setUserLat(String userLat) {
                this.userLat = userLat;
            }

            public String getUserLgt() {
                return userLgt;
            }

            public void setUserLgt(String userLgt) {
                this.userLgt = userLgt;
            }

            public String getSkillsIds() {
                return skillsIds;
            }

            public void setSkillsIds(String skillsIds) {
                this.skillsIds = skillsIds;
            }

            public String getServerId2() {
                return serverId2;
            }

            public void setServerId2(String serverId2) {
                this.serverId2 = serverId2;
            }

            /**
             * One service line of the order. Only serverNum is numeric, and it reads 0 when never
             * set, which cannot be told apart from an explicit 0.
             */
            public static class YlOrdersServerListBean {

                private String typeNames;
                private int serverNum;
                private String orderText;
                /**
                 * Stored as given, with no format check.
                 */
                private String upTheDourTime;
                private String serverId;
                /**
                 * A String with no fixed set of allowed values here.
                 */
                private String userSex;

                public String getTypeNames() {
                    return typeNames;
                }

                public void setTypeNames(String typeNames) {
                    this.typeNames = typeNames;
                }

                public int getServerNum() {
                    return serverNum;
                }

                public void setServerNum(int serverNum) {
                    this.serverNum = serverNum;
                }

                public String getOrderText() {
                    return orderText;
                }

                public void setOrderText(String orderText) {
                    this.orderText = orderText;
                }

                public String getUpTheDourTime() {
                    return upTheDourTime;
                }

                public void setUpTheDourTime(String upTheDourTime) {
                    this.upTheDourTime = upTheDourTime;
                }

                public String getServerId() {
                    return serverId;
                }

                public void setServerId(String serverId) {
                    this.serverId = serverId;
                }

                public String getUserSex() {
                    return userSex;
                }

                public void setUserSex(String userSex) {
                    this.userSex = userSex;
                }
            }
        }

        /**
         * Holds only autotaketime, as a String, so any time arithmetic needs parsing first.
         */
        public static class SktOrdersExtensionBean {

            private String autotaketime;

            public String getAutotaketime() {
                return autotaketime;
            }

            public void setAutotaketime(String autotaketime) {
                this.autotaketime = autotaketime;
            }
        }

        /**
         * Volunteer record whose six fields are all Strings, including volunteersNumber and id, so
         * they compare as text.
         */
        public static class YlVolunteersInfoBean {

            private String volunteersName;
            private String volunteersNumber;
            private String volunteersPhone;
            private String volunteersAddress;
            /**
             * Only the String is held; nothing is loaded or checked here.
             */
            private String img;
            private String id;

            public String getVolunteersName() {
                return volunteersName;
            }

            public void setVolunteersName(String volunteersName) {
                this.volunteersName = volunteersName;
            }

            public String getVolunteersNumber() {
                return volunteersNumber;
            }

            public void setVolunteersNumber(String volunteersNumber) {
                this.volunteersNumber = volunteersNumber;
            }

            public String getVolunteersPhone() {
                return volunteersPhone;
            }

            public void setVolunteersPhone(String volunteersPhone) {
                this.volunteersPhone = volunteersPhone;
            }

            public String getVolunteersAddress() {
                return volunteersAddress;
            }

            public void setVolunteersAddress(String volunteersAddress) {
                this.volunteersAddress = volunteersAddress;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Wraps the single String field siteCompane, which is null until set.
         */
        public static class YlSiteInfoBean {

            private String siteCompane;

            public String getSiteCompane() {
                return siteCompane;
            }

            public void setSiteCompane(String siteCompane) {
                this.siteCompane = siteCompane;
            }
        }
    }
}
