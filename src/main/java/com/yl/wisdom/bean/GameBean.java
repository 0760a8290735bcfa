/*
 * Holds one game's display data: a name, a description, two ints called happybean and resid, plus
 * an int type and an img string. The four-argument constructor is the only way to create one, so
 * type stays 0 and img stays null until their setters are called.
 */
package com.yl.wisdom.bean;

public class GameBean {

    private String name;
    private String description;
    private int happybean;
    private int resid;
    private int type;
    private String img;

    /**
     * Declaring this constructor removes the default no-argument one, so callers must pass all
     * four values at creation.
     */
    public GameBean(String name, String description, int happybean, int resid) {
        this.name = name;
        this.description = description;
        this.happybean = happybean;
        this.resid = resid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHappybean() {
        return happybean;
    }

    public void setHappybean(int happybean) {
        this.happybean = happybean;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
