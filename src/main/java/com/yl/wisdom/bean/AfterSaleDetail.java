/*
 * Holds one after-sale case in three parts. The first is the refund record, with its express
 * fields, trade and order numbers, refs, reason, money, times and goods. The second is a log of
 * complaint entries, and the third is a list of order extension entries that carry an auto-take
 * time. The refund record is Serializable and reuses AfterSaleBean's goods type, so it can be
 * handed on whole, and any change to that goods class changes both replies. Each class is a plain
 * holder with one getter and one setter per field, and nothing here checks values.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class AfterSaleDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The refund record is a single object while the other two parts are lists. All three stay
         * null until set, and an empty list is distinct from null, so callers check both before
         * indexing.
         */
        private SktOrderRefundsBean sktOrderRefunds;
        private List<SktOrderRefundsLogsListBean> sktOrderRefundsLogsList;
        private List<SktOrdersExtensionListBean> sktOrdersExtensionList;

        public SktOrderRefundsBean getSktOrderRefunds() {
            return sktOrderRefunds;
        }

        public void setSktOrderRefunds(SktOrderRefundsBean sktOrderRefunds) {
            this.sktOrderRefunds = sktOrderRefunds;
        }

        public List<SktOrderRefundsLogsListBean> getSktOrderRefundsLogsList() {
            return sktOrderRefundsLogsList;
        }

        public void setSktOrderRefundsLogsList(List<SktOrderRefundsLogsListBean> sktOrderRefundsLogsList) {
            this.sktOrderRefundsLogsList = sktOrderRefundsLogsList;
        }

        public List<SktOrdersExtensionListBean> getSktOrdersExtensionList() {
            return sktOrdersExtensionList;
        }

        public void setSktOrdersExtensionList(List<SktOrdersExtensionListBean> sktOrdersExtensionList) {
            this.sktOrdersExtensionList = sktOrdersExtensionList;
        }

        /**
         * Serializable so the record can be put in an Intent or Bundle. Serializing it also
         * serializes sktOrderGoodsList, which works because that list's element type is
         * Serializable and the list object itself, such as an ArrayList, is serializable too.
         */
        public static class SktOrderRefundsBean implements Serializable {

            /**
             * id is the only int among the record's identifiers; expressId, refundTradeNo and
             * orderNo are Strings and are compared with equals.
             */
            private int id;
            private String expressId;
            private String expressName;
            private String expressNo;
            private String refundTradeNo;
            private String orderNo;
            /**
             * ref1 to ref4 are Strings here, while the log entry's ref1 is an int, so the two
             * fields named ref1 are not interchangeable.
             */
            private String ref1;
            private String ref2;
            private String ref3;
            private String ref4;
            private String refundType;
            /**
             * refundOrdersgoodsIds holds all the ids as one String; any splitting into single ids
             * happens outside this class.
             */
            private String refundOrdersgoodsIds;
            private String refundOtherReson;
            /**
             * backMoney is a double, so adding refunds of 0.1 and 0.2 gives 0.30000000000000004
             * until it is rounded for display.
             */
            private double backMoney;
            /**
             * createTime and refundTime are kept as text, and no date parsing or ordering happens
             * in this class.
             */
            private String createTime;
            private String refundTime;
            private String refundRemark;
            /**
             * Declared with AfterSaleBean's nested goods type rather than a local one, so a goods
             * list from either reply can be passed where the other reply's list is expected.
             */
            private List<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> sktOrderGoodsList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getExpressId() {
                return expressId;
            }

            public void setExpressId(String expressId) {
                this.expressId = expressId;
            }

            public String getExpressName() {
                return expressName;
            }

            public void setExpressName(String expressName) {
                this.expressName = expressName;
            }

            public String getExpressNo() {
                return expressNo;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public String getRefundTradeNo() {
                return refundTradeNo;
            }

            public void setRefundTradeNo(String refundTradeNo) {
                this.refundTradeNo = refundTradeNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getRef1() {
                return ref1;
            }

            public void setRef1(String ref1) {
                this.ref1 = ref1;
            }

            public String getRef2() {
                return ref2;
            }

            public void setRef2(String ref2) {
                this.ref2 = ref2;
            }

            public String getRef3() {
                return ref3;
            }

            public void setRef3(String ref3) {
                this.ref3 = ref3;
            }

            public String getRef4() {
                return ref4;
            }

            public void setRef4(String ref4) {
                this.ref4 = ref4;
            }

            public String getRefundType() {
                return refundType;
            }

            public void setRefundType(String refundType) {
                this.refundType = refundType;
            }

            public String getRefundOrdersgoodsIds() {
                return refundOrdersgoodsIds;
            }

            public void setRefundOrdersgoodsIds(String refundOrdersgoodsIds) {
                this.refundOrdersgoodsIds = refundOrdersgoodsIds;
            }

            public String getRefundOtherReson() {
                return refundOtherReson;
            }

            public void setRefundOtherReson(String refundOtherReson) {
                this.refundOtherReson = refundOtherReson;
            }

            public double getBackMoney() {
                return backMoney;
            }

            public void setBackMoney(double backMoney) {
                this.backMoney = backMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public void setRefundTime(String refundTime) {
                this.refundTime = refundTime;
            }

            public String getRefundRemark() {
                return refundRemark;
            }

            public void setRefundRemark(String refundRemark) {
                this.refundRemark = refundRemark;
            }

            public List<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> getSktOrderGoodsList() {
                return sktOrderGoodsList;
            }

            public void setSktOrderGoodsList(List<AfterSaleBean.DataBean.ListBean.SktOrderGoodsListBean> sktOrderGoodsList) {
                this.sktOrderGoodsList = sktOrderGoodsList;
            }
        }

        /**
         * Unlike the refund record, this class is not Serializable, so an ArrayList of log entries
         * put in an Intent extra fails at serialization with NotSerializableException.
         */
        public static class SktOrderRefundsLogsListBean {

            /**
             * ref1 here is an int and reads 0 when never set, so a 0 cannot be told apart from an
             * absent value.
             */
            private int ref1;
            private String complainDesc;
            private String createTime;

            public int getRef1() {
                return ref1;
            }

            public void setRef1(int ref1) {
                this.ref1 = ref1;
            }

            public String getComplainDesc() {
                return complainDesc;
            }

            public void setComplainDesc(String complainDesc) {
                this.complainDesc = complainDesc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Each entry holds only autotaketime, as text; the list may hold several entries, and
         * nothing here picks one of them.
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
