/*
 * Holds a code and a data object whose offer list reuses OldGoodsBean.DataBean.OfferListBean, so
 * any field added to or removed from that type changes what each entry here carries.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class OfferBean {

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

        private List<OldGoodsBean.DataBean.OfferListBean> offerList;

        public List<OldGoodsBean.DataBean.OfferListBean> getOfferList() {
            return offerList;
        }

        public void setOfferList(List<OldGoodsBean.DataBean.OfferListBean> offerList) {
            this.offerList = offerList;
        }
    }
}
