/*
 * Holds a query result as a three-level tree: the outer object carries msg, state and a DataBean,
 * DataBean carries a result text and a list of ListBean records, and each ListBean is one
 * volunteer entry made only of String fields. Every class has only the default no-argument
 * constructor and getter/setter pairs, so the tree is filled field by field and any field never
 * set stays null. Getters return the stored references themselves, so a caller that edits the list
 * from getList changes this bean too.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ChaxunBean {

    /**
     * Stored exactly as given by setMsg; no check runs, so null or an empty string passes straight
     * through to readers.
     */
    private String msg;
    private DataBean data;
    /**
     * Held as a String rather than a number or boolean, so any status comparison must use equals,
     * not ==.
     */
    private String state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null until setData has run, so callers must check it before reading result or list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested, so it can be created without an enclosing ChaxunBean instance.
     */
    public static class DataBean {

        private String result;
        /**
         * Null until setList runs; an empty list and a null list are distinct and both reach
         * callers unchanged.
         */
        private List<ListBean> list;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * Hands out the same list object held in the field, not a copy.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Flat record of one volunteer; all eighteen fields are String, default to null and have
         * plain accessor pairs with no checks.
         */
        public static class ListBean {

            private String id;
            private String volunteersName;
            /**
             * Card and phone values are kept verbatim; no format or length check happens in this
             * class.
             */
            private String volunteersCard;
            private String volunteersPhone;
            private String volunteersAddress;
            private String volunteersArea;
            private String volunteersSite;
            private String volunteersSname;
            private String volunteersSphone;
            /**
             * Kept as raw text; nothing here parses or validates it, so any ordering or conversion
             * is up to the caller.
             */
            private String volunteersCteatetime;
            private String volunteersProvince;
            private String volunteersCity;
            private String volunteersCounty;
            /**
             * A String, so its value must be compared as text; nothing in this class interprets
             * it.
             */
            private String delFlag;
            /**
             * volunteersLgt and volunteersLat are text, so numeric use needs Double.parseDouble or
             * similar, which throws NullPointerException on null and NumberFormatException on
             * malformed input.
             */
            private String volunteersLgt;
            private String volunteersLat;
            /**
             * Held as a String, so leading zeros survive, but numeric sorting needs a conversion
             * first.
             */
            private String volunteersNumber;
            private String skillName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVolunteersName() {
                return volunteersName;
            }

            public void setVolunteersName(String volunteersName) {
                this.volunteersName = volunteersName;
            }

            public String getVolunteersCard() {
                return volunteersCard;
            }

            public void setVolunteersCard(String volunteersCard) {
                this.volunteersCard = volunteersCard;
            }

            public String getVolunteersPhone() {
                return volunteersPhone;
            }

            public void setVolunteersPhone(String volunteersPhone) {
                this.volunteersPhone = volunteersPhone;
            }

            public String getVolunteersAddress() {
                return volunteersAddress;
            }

            public void setVolunteersAddress(String volunteersAddress) {
                this.volunteersAddress = volunteersAddress;
            }

            public String getVolunteersArea() {
                return volunteersArea;
            }

            public void setVolunteersArea(String volunteersArea) {
                this.volunteersArea = volunteersArea;
            }

            public String getVolunteersSite() {
                return volunteersSite;
            }

            public void setVolunteersSite(String volunteersSite) {
                this.volunteersSite = volunteersSite;
            }

            public String getVolunteersSname() {
                return volunteersSname;
            }

            public void setVolunteersSname(String volunteersSname) {
                this.volunteersSname = volunteersSname;
            }

            public String getVolunteersSphone() {
                return volunteersSphone;
            }

            public void setVolunteersSphone(String volunteersSphone) {
                this.volunteersSphone = volunteersSphone;
            }

            public String getVolunteersCteatetime() {
                return volunteersCteatetime;
            }

            public void setVolunteersCteatetime(String volunteersCteatetime) {
                this.volunteersCteatetime = volunteersCteatetime;
            }

            public String getVolunteersProvince() {
                return volunteersProvince;
            }

            public void setVolunteersProvince(String volunteersProvince) {
                this.volunteersProvince = volunteersProvince;
            }

            public String getVolunteersCity() {
                return volunteersCity;
            }

            public void setVolunteersCity(String volunteersCity) {
                this.volunteersCity = volunteersCity;
            }

            public String getVolunteersCounty() {
                return volunteersCounty;
            }

            public void setVolunteersCounty(String volunteersCounty) {
                this.volunteersCounty = volunteersCounty;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getVolunteersLgt() {
                return volunteersLgt;
            }

            public void setVolunteersLgt(String volunteersLgt) {
                this.volunteersLgt = volunteersLgt;
            }

            public String getVolunteersLat() {
                return volunteersLat;
            }

            public void setVolunteersLat(String volunteersLat) {
                this.volunteersLat = volunteersLat;
            }

            public String getVolunteersNumber() {
                return volunteersNumber;
            }

            public void setVolunteersNumber(String volunteersNumber) {
                this.volunteersNumber = volunteersNumber;
            }

            public String getSkillName() {
                return skillName;
            }

            public void setSkillName(String skillName) {
                this.skillName = skillName;
            }
        }
    }
}
