/*
 * A flat record with no code or data wrapper, made of nine String fields and one int serverNum,
 * read and written only through plain getters and setters.
 */
package com.yl.wisdom.bean;

public class Ylfw_tj_orderBean {

    private String orderText;
    private String serverId;
    /**
     * serverIds and serverId are separate strings, and setting one does not touch the other.
     */
    private String serverIds;
    /**
     * serverMoney is a String here but a double in YlOrdersServerListBean of Ylfw_OrderBean, which
     * has these field names except orderText and userId. Copying between the two needs
     * Double.parseDouble or String.valueOf.
     */
    private String serverMoney;
    private String typeName;
    private String typeNames;
    private String userId;
    private String upTheDourTime;
    /**
     * The only numeric field, a primitive int that reads 0 when never set, while every String
     * field reads null instead.
     */
    private int serverNum;
    private String userSex;

    public String getOrderText() {
        return orderText;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerIds() {
        return serverIds;
    }

    public void setServerIds(String serverIds) {
        this.serverIds = serverIds;
    }

    public String getServerMoney() {
        return serverMoney;
    }

    public void setServerMoney(String serverMoney) {
        this.serverMoney = serverMoney;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNames() {
        return typeNames;
    }

    public void setTypeNames(String typeNames) {
        this.typeNames = typeNames;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpTheDourTime() {
        return upTheDourTime;
    }

    public void setUpTheDourTime(String upTheDourTime) {
        this.upTheDourTime = upTheDourTime;
    }

    public int getServerNum() {
        return serverNum;
    }

    public void setServerNum(int serverNum) {
        this.serverNum = serverNum;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
