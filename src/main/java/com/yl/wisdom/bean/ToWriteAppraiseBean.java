/*
 * Flat record of one review: the user, order, goods and spec ids, text content, a score and
 * images, each set and read through plain accessors.
 */
package com.yl.wisdom.bean;

public class ToWriteAppraiseBean {

    /**
     * A single String, unlike the List<PicBean> in WriteAppraiseBean; this class does no joining
     * or splitting.
     */
    private String images;
    private String userid;
    private String content;
    private String goodsid;
    /**
     * A double, so fractional scores such as 4.5 keep their half; it reads 0.0 until set.
     */
    private double goodsscore;
    private String goodsspecid;
    private String orderid;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public double getGoodsscore() {
        return goodsscore;
    }

    public void setGoodsscore(double goodsscore) {
        this.goodsscore = goodsscore;
    }

    public String getGoodsspecid() {
        return goodsspecid;
    }

    public void setGoodsspecid(String goodsspecid) {
        this.goodsspecid = goodsspecid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
