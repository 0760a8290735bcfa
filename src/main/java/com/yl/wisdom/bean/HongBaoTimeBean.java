/*
 * Holds an int code and a DataBean with an afterDate string and a list of GetMoneyListBean
 * entries, each a name and a createTime string. Dates and times stay as text, and no parsing or
 * sorting is done here, so the list keeps whatever order it was given. data, afterDate and the
 * list are null until set.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class HongBaoTimeBean {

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

        private String afterDate;
        private List<GetMoneyListBean> getMoneyList;

        public String getAfterDate() {
            return afterDate;
        }

        public void setAfterDate(String afterDate) {
            this.afterDate = afterDate;
        }

        public List<GetMoneyListBean> getGetMoneyList() {
            return getMoneyList;
        }

        public void setGetMoneyList(List<GetMoneyListBean> getMoneyList) {
            this.getMoneyList = getMoneyList;
        }

        public static class GetMoneyListBean {

            private String name;
            /**
             * createTime is kept as a String, so comparing entries by time requires parsing by the
             * caller.
             */
            private String createTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
