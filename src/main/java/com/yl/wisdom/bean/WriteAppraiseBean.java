/*
 * Holds one review form's state: the star rating, attached pictures, a number, written content,
 * goods, spec and order ids, and the goods image, title and spec name for display. It differs from
 * ToWriteAppraiseBean in keeping pictures as a List<PicBean> rather than one String and in adding
 * the display fields. All methods are plain accessors.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class WriteAppraiseBean {

    /**
     * A double, so half stars such as 3.5 are kept; it reads 0.0 until set.
     */
    private double star;
    /**
     * Stored by reference and null until set, so code adding pictures must create the list first.
     */
    private List<PicBean> picBeans;
    private int num;
    private String content;
    private String goodsid;
    private String goodsspecid;
    private String orderid;
    private String goodsimg;
    private String title;
    private String specname;

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public List<PicBean> getPicBeans() {
        return picBeans;
    }

    public void setPicBeans(List<PicBean> picBeans) {
        this.picBeans = picBeans;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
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

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecname() {
        return specname;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }
}
