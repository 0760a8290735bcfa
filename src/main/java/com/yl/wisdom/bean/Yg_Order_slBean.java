/*
 * Holds a code and a data object with only the two integer counters witeServer and endServer, the
 * same pair YgOrderBean carries beside its ordersList. Both counters default to 0 when not set.
 */
package com.yl.wisdom.bean;

public class Yg_Order_slBean {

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

        private int witeServer;
        private int endServer;

        public int getWiteServer() {
            return witeServer;
        }

        public void setWiteServer(int witeServer) {
            this.witeServer = witeServer;
        }

        public int getEndServer() {
            return endServer;
        }

        public void setEndServer(int endServer) {
            this.endServer = endServer;
        }
    }
}
