/*
 * Stores one travel listing's title, counts, price, phone, end time and ids as plain fields. It
 * implements Serializable, and every field is a primitive or a String, so whole instances can go
 * through Java serialization.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;

public class TravelBean implements Serializable {

    private String travelTitle;
    private int joinNum;
    private int travelTotal;
    /**
     * travelGap is stored on its own and is not computed from travelTotal and joinNum; nothing
     * keeps it equal to their difference.
     */
    private int travelGap;
    /**
     * price is an int, so it holds whole units only.
     */
    private int price;
    private String phone;
    private int resId;
    private String endTime;
    private int id;

    public String getTravelTitle() {
        return travelTitle;
    }

    public void setTravelTitle(String travelTitle) {
        this.travelTitle = travelTitle;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public int getTravelTotal() {
        return travelTotal;
    }

    public void setTravelTotal(int travelTotal) {
        this.travelTotal = travelTotal;
    }

    public int getTravelGap() {
        return travelGap;
    }

    public void setTravelGap(int travelGap) {
        this.travelGap = travelGap;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
