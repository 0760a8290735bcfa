/*
 * Two fieldless outer classes only nest ListBean, whose single expressname string stays null until
 * its setter runs.
 */
package com.yl.wisdom.bean;

public class ExpressBean {

    public static class DataBean {

        public static class ListBean {

            private String expressname;

            public String getExpressname() {
                return expressname;
            }

            public void setExpressname(String expressname) {
                this.expressname = expressname;
            }
        }
    }
}
