/*
 * Holds one boolean, setSucess, given at construction; isSetSucess reads it and setSetSucess
 * replaces it at any time.
 */
package com.yl.wisdom.event;

public class SetPswSucessBean {
    private  boolean setSucess;

    public  SetPswSucessBean(boolean setSucess){
        this.setSucess = setSucess;
    }

    public boolean isSetSucess() {
        return setSucess;
    }

    public void setSetSucess(boolean setSucess) {
        this.setSucess = setSucess;
    }
}
