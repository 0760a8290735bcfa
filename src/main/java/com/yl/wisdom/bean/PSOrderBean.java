/*
 * Holds one order: identifiers, payment state, the user's details and a list of ylOrdersServerList
 * entries. isClosed, isPay and payType are int, so they read 0 when never set, while every other
 * field reads null. Getters return the stored references directly, so the list from
 * getYlOrdersServerList is the bean's own list.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class PSOrderBean {

    private String id;
    private String orderNo;
    /**
     * Primitive int: an unset value cannot be told apart from an explicit 0.
     */
    private int isClosed;
    /**
     * Same int default of 0 applies here and to payType.
     */
    private int isPay;
    /**
     * Money is kept as text, so totals need parsing first; for example new BigDecimal("12.50")
     * gives 12.50, while a null value throws.
     */
    private String orderMoney;
    private int payType;
    private String ref1;
    private String serverId;
    /**
     * server_id2 and serverId2 are two separate fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    private String server_id2;
    private String skillsIds;
    private String skillsNames;
    private String userAdress;
    private String userId;
    private String userName;
    private String userPhone;
    private String userSex;
    private String serverName2;
    private String serverId2;
    /**
     * userLat and userLgt are plain strings; nothing here checks their range or format.
     */
    private String userLat;
    private String userLgt;

    public String getServerName2() {
        return serverName2;
    }

    public void setServerName2(String serverName2) {
        this.serverName2 = serverName2;
    }

    public String getServerId2() {
        return serverId2;
    }

    public void setServerId2(String serverId2) {
        this.serverId2 = serverId2;
    }
    /**
     * Declared between methods, which has no effect on behaviour; null until setYlOrdersServerList
     * runs.
     */
    private List<ylOrdersServerList> ylOrdersServerList;
    public String getUserLat() {
        return userLat;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public String getUserLgt() {
        return userLgt;
    }

    public void setUserLgt(String userLgt) {
        this.userLgt = userLgt;
    }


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

    /**
     * The fully qualified type here and the simple name on the field name the same class from this
     * package.
     */
    public List<com.yl.wisdom.bean.ylOrdersServerList> getYlOrdersServerList() {
        return ylOrdersServerList;
    }

    public void setYlOrdersServerList(List<com.yl.wisdom.bean.ylOrdersServerList> ylOrdersServerList) {
        this.ylOrdersServerList = ylOrdersServerList;
    }

    public int getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(int isClosed) {
        this.isClosed = isClosed;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServer_id2() {
        return server_id2;
    }

    public void setServer_id2(String server_id2) {
        this.server_id2 = server_id2;
    }

    public String getSkillsIds() {
        return skillsIds;
    }

    public void setSkillsIds(String skillsIds) {
        this.skillsIds = skillsIds;
    }

    public String getSkillsNames() {
        return skillsNames;
    }

    public void setSkillsNames(String skillsNames) {
        this.skillsNames = skillsNames;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public void setUserAdress(String userAdress) {
        this.userAdress = userAdress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
