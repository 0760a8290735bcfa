/*
 * Describes one order in detail as a tree: DataBean holds an SktOrdersBean, an SktExpressBean and
 * a list of SktOrdersExtensionListBean, and SktOrdersBean in turn holds a list of
 * SktOrderGoodsListBean items, each of which may carry an SktOrderRefundsBean. Only the goods item
 * and the refunds bean implement Serializable, so a single goods item can be written with Java
 * serialization while the order and the outer beans cannot. Every value is stored as given, times
 * as Strings and amounts as doubles, and no method derives one field from another.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean {

    /**
     * Null until setData is called; every path into the order starts here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SktOrdersBean sktOrders;
        private SktExpressBean sktExpress;
        /**
         * Kept as a list even though each entry has only autotaketime; the bean never picks an
         * entry itself, so a reader wanting one value has to choose an element and must handle a
         * null or empty list first.
         */
        private List<SktOrdersExtensionListBean> sktOrdersExtensionList;

        public SktOrdersBean getSktOrders() {
            return sktOrders;
        }

        public void setSktOrders(SktOrdersBean sktOrders) {
            this.sktOrders = sktOrders;
        }

        public SktExpressBean getSktExpress() {
            return sktExpress;
        }

        public void setSktExpress(SktExpressBean sktExpress) {
            this.sktExpress = sktExpress;
        }

        public List<SktOrdersExtensionListBean> getSktOrdersExtensionList() {
            return sktOrdersExtensionList;
        }

        public void setSktOrdersExtensionList(List<SktOrdersExtensionListBean> sktOrdersExtensionList) {
            this.sktOrdersExtensionList = sktOrdersExtensionList;
        }

        public static class SktOrdersBean {

            /**
             * Null if never set; the getter hands back the stored reference, so edits made through
             * it change this bean.
             */
            private List<SktOrderGoodsListBean> sktOrderGoodsList;
            private String username;
            private String userphone;
            private String useraddress;
            /**
             * totalmoney, delivermoney and goodsmoney are independent doubles; nothing here checks
             * that the total equals goods plus delivery, so goods 20.0 and delivery 5.0 may sit
             * beside a stored total other than 25.0.
             */
            private double totalmoney;
            private double delivermoney;
            private double goodsmoney;
            private String orderno;
            /**
             * Each timestamp is a raw String that is never parsed here, so its format is whatever
             * was set, and a step that never happened leaves its field null.
             */
            private String createTime;
            private String paymenttime;
            private String deliverytime;
            private String receivetime;
            private String closedTime;
            private String expressno;
            /**
             * These int codes default to 0 when unset, so 0 cannot be told apart from a missing
             * value; their meanings are not defined in this class.
             */
            private int isappraise;
            private int orderstatus;
            private int autarkystatus;
            /**
             * orderid and userid are Strings while cancelreason is an int, so the identifiers have
             * to be compared with equals rather than ==.
             */
            private String orderid;
            private int cancelreason;
            private String userid;

            public List<SktOrderGoodsListBean> getSktOrderGoodsList() {
                return sktOrderGoodsList;
            }

            public void setSktOrderGoodsList(List<SktOrderGoodsListBean> sktOrderGoodsList) {
                this.sktOrderGoodsList = sktOrderGoodsList;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUserphone() {
                return userphone;
            }

            public void setUserphone(String userphone) {
                this.userphone = userphone;
            }

            public String getUseraddress() {
                return useraddress;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

            public double getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(double totalmoney) {
                this.totalmoney = totalmoney;
            }

            public double getDelivermoney() {
                return delivermoney;
            }

            public void setDelivermoney(double delivermoney) {
                this.delivermoney = delivermoney;
            }

            public double getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(double goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPaymenttime() {
                return paymenttime;
            }

            public void setPaymenttime(String paymenttime) {
                this.paymenttime = paymenttime;
            }

            public String getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(String deliverytime) {
                this.deliverytime = deliverytime;
            }

            public String getReceivetime() {
                return receivetime;
            }

            public void setReceivetime(String receivetime) {
                this.receivetime = receivetime;
            }

            public String getClosedTime() {
                return closedTime;
            }

            public void setClosedTime(String closedTime) {
                this.closedTime = closedTime;
            }

            public String getExpressno() {
                return expressno;
            }

            public void setExpressno(String expressno) {
                this.expressno = expressno;
            }

            public int getIsappraise() {
                return isappraise;
            }

            public void setIsappraise(int isappraise) {
                this.isappraise = isappraise;
            }

            public int getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(int orderstatus) {
                this.orderstatus = orderstatus;
            }

            public int getAutarkystatus() {
                return autarkystatus;
            }

            public void setAutarkystatus(int autarkystatus) {
                this.autarkystatus = autarkystatus;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public int getCancelreason() {
                return cancelreason;
            }

            public void setCancelreason(int cancelreason) {
                this.cancelreason = cancelreason;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            /**
             * Implements Serializable without declaring serialVersionUID, so Java derives one from
             * the class shape; adding or removing a field changes it and makes older serialized
             * copies fail to read back.
             */
            public static class SktOrderGoodsListBean implements Serializable {

                private int score;
                /**
                 * choose, groupTop and groupBottom default to false until set, and nothing in the
                 * bean changes them on its own.
                 */
                private boolean choose;
                /**
                 * goodsnum and checkNum are separate ints, and nothing here keeps checkNum within
                 * goodsnum.
                 */
                private int goodsnum;
                private int checkNum;
                private int id;
                private String goodsimg;
                private boolean groupTop;
                private boolean groupBottom;
                private String goodsname;
                private String goodsspecnames;
                /**
                 * The bean has no method multiplying goodsprice by goodsnum, so a figure such as 2
                 * × 9.5 = 19.0 has to be computed outside it.
                 */
                private double goodsprice;
                /**
                 * May be null, which serialization writes as null; when set, its type must also be
                 * Serializable for writing a goods item to succeed.
                 */
                private SktOrderRefundsBean sktOrderRefunds;
                private String goodsid;
                private String goodsspecid;

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public boolean isChoose() {
                    return choose;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }

                public int getGoodsnum() {
                    return goodsnum;
                }

                public void setGoodsnum(int goodsnum) {
                    this.goodsnum = goodsnum;
                }

                public int getCheckNum() {
                    return checkNum;
                }

                public void setCheckNum(int checkNum) {
                    this.checkNum = checkNum;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getGoodsimg() {
                    return goodsimg;
                }

                public void setGoodsimg(String goodsimg) {
                    this.goodsimg = goodsimg;
                }

                public boolean isGroupTop() {
                    return groupTop;
                }

                public void setGroupTop(boolean groupTop) {
                    this.groupTop = groupTop;
                }

                public boolean isGroupBottom() {
                    return groupBottom;
                }

                public void setGroupBottom(boolean groupBottom) {
                    this.groupBottom = groupBottom;
                }

                public String getGoodsname() {
                    return goodsname;
                }

                public void setGoodsname(String goodsname) {
                    this.goodsname = goodsname;
                }

                public String getGoodsspecnames() {
                    return goodsspecnames;
                }

                public void setGoodsspecnames(String goodsspecnames) {
                    this.goodsspecnames = goodsspecnames;
                }

                public double getGoodsprice() {
                    return goodsprice;
                }

                public void setGoodsprice(double goodsprice) {
                    this.goodsprice = goodsprice;
                }

                public SktOrderRefundsBean getSktOrderRefunds() {
                    return sktOrderRefunds;
                }

                public void setSktOrderRefunds(SktOrderRefundsBean sktOrderRefunds) {
                    this.sktOrderRefunds = sktOrderRefunds;
                }

                public String getGoodsid() {
                    return goodsid;
                }

                public void setGoodsid(String goodsid) {
                    this.goodsid = goodsid;
                }

                public String getGoodsspecid() {
                    return goodsspecid;
                }

                public void setGoodsspecid(String goodsspecid) {
                    this.goodsspecid = goodsspecid;
                }

                /**
                 * Implements Serializable so that an SktOrderGoodsListBean holding it can be
                 * serialized; a non-serializable type in that field would make writing throw
                 * NotSerializableException.
                 */
                public static class SktOrderRefundsBean implements Serializable {

                    private String refundTradeNo;

                    public String getRefundTradeNo() {
                        return refundTradeNo;
                    }

                    public void setRefundTradeNo(String refundTradeNo) {
                        this.refundTradeNo = refundTradeNo;
                    }
                }
            }
        }

        /**
         * Carries only expressname, while expressno lives on SktOrdersBean, so naming and
         * numbering a shipment needs both beans.
         */
        public static class SktExpressBean {

            private String expressname;

            public String getExpressname() {
                return expressname;
            }

            public void setExpressname(String expressname) {
                this.expressname = expressname;
            }
        }

        /**
         * Not the same type as Order_sqDetaBean.DataBean.SktOrdersExtensionListBean despite the
         * same name and field, so one cannot be assigned to the other.
         */
        public static class SktOrdersExtensionListBean {

            private String autotaketime;

            public String getAutotaketime() {
                return autotaketime;
            }

            public void setAutotaketime(String autotaketime) {
                this.autotaketime = autotaketime;
            }
        }
    }
}
