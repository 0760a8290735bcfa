/*
 * Holds an integer code and one data object, which carries a total count and a list of order
 * entries; each entry has string fields plus its own list of service items. Every class here only
 * stores values through getter and setter pairs, with no checks or conversion, so nulls and empty
 * strings pass through unchanged. The nested types are static, so any level can be built or read
 * on its own without an enclosing instance. Numeric fields read 0 and references read null until a
 * setter runs.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class My_YgOrder_1_Bean {

    /**
     * Stays 0 unless setCode is called; nothing in this class compares it to any expected value.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check it before reaching total or the order
     * list.
     */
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
         * Kept as its own int rather than derived from the list, so it can differ from
         * ylOrdersList.size(), for example a total of 25 beside a list of 10 entries.
         */
        private int total;
        /**
         * The getter hands back this same list object, so adding or removing through it changes
         * the bean itself.
         */
        private List<YlOrdersListBean> ylOrdersList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<YlOrdersListBean> getYlOrdersList() {
            return ylOrdersList;
        }

        public void setYlOrdersList(List<YlOrdersListBean> ylOrdersList) {
            this.ylOrdersList = ylOrdersList;
        }

        /**
         * One order entry; every value except the nested service list is a string, so amounts such
         * as orderVolMoney and orderMoney need parsing before any arithmetic.
         */
        public static class YlOrdersListBean {

            /**
             * Stored as a string, so ids are compared as text with equals, not as numbers.
             */
            private String id;
            /**
             * A money amount kept as text; its format is whatever string was set, and no parsing
             * happens here.
             */
            private String orderVolMoney;
            private String userAdress;
            /*
             * userName, userPhone, ref1, skillsNames, orderNo, orderMoney and createTime are not read
             * here: My_YgOrderActivity hands the whole entry as JSON to YgOrderDetaActivity, which
             * reads them back through YgOrderBean.DataBean.OrdersListBean.
             */
            private String userName;
            private String userPhone;
            private String ref1;
            private String skillsNames;
            private String orderNo;
            private String orderMoney;
            private String createTime;
            /**
             * Null until set; each element is a service line with its own count, so code walking
             * it needs a null check as well as an empty check.
             */
            private List<YlOrdersServerListBean> ylOrdersServerList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderVolMoney() {
                return orderVolMoney;
            }

            public void setOrderVolMoney(String orderVolMoney) {
                this.orderVolMoney = orderVolMoney;
            }

            public String getUserAdress() {
                return userAdress;
            }

            public void setUserAdress(String userAdress) {
                this.userAdress = userAdress;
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

            public String getRef1() {
                return ref1;
            }

            public void setRef1(String ref1) {
                this.ref1 = ref1;
            }

            public String getSkillsNames() {
                return skillsNames;
            }

            public void setSkillsNames(String skillsNames) {
                this.skillsNames = skillsNames;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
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

            public List<YlOrdersServerListBean> getYlOrdersServerList() {
                return ylOrdersServerList;
            }

            public void setYlOrdersServerList(List<YlOrdersServerListBean> ylOrdersServerList) {
                this.ylOrdersServerList = ylOrdersServerList;
            }

            /**
             * One service line inside an order: three text values and a whole-number serverNum.
             */
            public static class YlOrdersServerListBean {

                private String typeNames;
                /**
                 * Held as plain text, not a date type, so any ordering or comparison happens on
                 * the string.
                 */
                private String upTheDourTime;
                private String orderText;
                /**
                 * An int defaulting to 0, so an unset count cannot be told apart from an explicit
                 * zero.
                 */
                private int serverNum;

                public String getTypeNames() {
                    return typeNames;
                }

                public void setTypeNames(String typeNames) {
                    this.typeNames = typeNames;
                }

                public String getUpTheDourTime() {
                    return upTheDourTime;
                }

                public void setUpTheDourTime(String upTheDourTime) {
                    this.upTheDourTime = upTheDourTime;
                }

                public String getOrderText() {
                    return orderText;
                }

                public void setOrderText(String orderText) {
                    this.orderText = orderText;
                }

                public int getServerNum() {
                    return serverNum;
                }

                public void setServerNum(int serverNum) {
                    this.serverNum = serverNum;
                }
            }
        }
    }
}
