/*
 * Holds one service line of an order as plain strings: note, user id, visit time, money, count,
 * sex, type names and server ids, each null until its setter runs.
 */
package com.yl.wisdom.bean;

public class ylOrdersServerList {

    /**
     "orderText": "测试",//备注
     "userid": "授权用户ID",
     "upTheDourTime": "上门时间",//上门时间
     "serverMoney": "价格",
     "serverNum": "久护项目数量",
     "userSex": "性别"//性别
     */
    private String orderText;
    private String userid;
    private String upTheDourTime;
    /**
     * serverMoney and serverNum are text, so any arithmetic needs both parsed first;
     * Integer.parseInt throws on null or non-numeric input.
     */
    private String serverMoney;
    private String serverNum;
    private String userSex;
    /**
     * typeName and typeNames are independent fields; setting one does not touch the other.
     */
    private String typeName;

    private String typeNames;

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

    /**
     * serverIds and serverId are likewise separate, each with its own accessor pair.
     */
    private String serverIds;

    private String serverId;

    public String getOrderText() {
        return orderText;
    }

    public void setOrderText(String orderText) {
        this.orderText = orderText;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUpTheDourTime() {
        return upTheDourTime;
    }

    public void setUpTheDourTime(String upTheDourTime) {
        this.upTheDourTime = upTheDourTime;
    }

    public String getServerMoney() {
        return serverMoney;
    }

    public void setServerMoney(String serverMoney) {
        this.serverMoney = serverMoney;
    }

    public String getServerNum() {
        return serverNum;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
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


}
