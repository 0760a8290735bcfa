/*
 * Carries a list of order summaries together with an int code and an int total. Each summary keeps
 * its id, order number, creation time, money and status as Strings, plus its own list of service
 * entries with two String fields. total is stored apart from the list and nothing ties them, so a
 * list of 10 with a total of 37 is accepted as is.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class Ps_orBean {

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

        private List<YlOrdersListBean> ylOrdersList;
        /**
         * Defaults to 0 when unset, so 0 can mean either an empty result or a value never filled
         * in.
         */
        private int total;

        public List<YlOrdersListBean> getYlOrdersList() {
            return ylOrdersList;
        }

        public void setYlOrdersList(List<YlOrdersListBean> ylOrdersList) {
            this.ylOrdersList = ylOrdersList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class YlOrdersListBean {

            private String id;
            private String orderNo;
            /**
             * Null until set, so a caller showing service names must null-check this list for each
             * entry.
             */
            private List<YlOrdersServerListBean> ylOrdersServerList;
            private String createTime;
            private String orderMoney;
            /**
             * A String, so status checks compare text; null means it was never set.
             */
            private String userOrderStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public List<YlOrdersServerListBean> getYlOrdersServerList() {
                return ylOrdersServerList;
            }

            public void setYlOrdersServerList(List<YlOrdersServerListBean> ylOrdersServerList) {
                this.ylOrdersServerList = ylOrdersServerList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getUserOrderStatus() {
                return userOrderStatus;
            }

            public void setUserOrderStatus(String userOrderStatus) {
                this.userOrderStatus = userOrderStatus;
            }

            /**
             * Slimmer than the same-named class in PsOr_DetaBean, with only typeNames and
             * upTheDourTime, both Strings.
             */
            public static class YlOrdersServerListBean {

                private String typeNames;
                private String upTheDourTime;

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
            }
        }
    }
}
