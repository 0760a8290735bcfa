/*
 * Carries one YlSiteInfoBean inside DataBean inside the outer bean; the site info holds four
 * strings: shengname, shiname, quname and siteCompane. Callers read through
 * getData().getYlSiteInfo(). They must guard against null at each level, because none of the links
 * is created here.
 */
package com.yl.wisdom.bean;

public class BindSiteBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private YlSiteInfoBean ylSiteInfo;

        public YlSiteInfoBean getYlSiteInfo() {
            return ylSiteInfo;
        }

        public void setYlSiteInfo(YlSiteInfoBean ylSiteInfo) {
            this.ylSiteInfo = ylSiteInfo;
        }

        public static class YlSiteInfoBean {

            /**
             * The three name fields are independent strings. Nothing joins them or checks that
             * they belong together, so any combined display text must be built by the caller.
             */
            private String shengname;
            private String shiname;
            private String quname;
            private String siteCompane;

            public String getShengname() {
                return shengname;
            }

            public void setShengname(String shengname) {
                this.shengname = shengname;
            }

            public String getShiname() {
                return shiname;
            }

            public void setShiname(String shiname) {
                this.shiname = shiname;
            }

            public String getQuname() {
                return quname;
            }

            public void setQuname(String quname) {
                this.quname = quname;
            }

            public String getSiteCompane() {
                return siteCompane;
            }

            public void setSiteCompane(String siteCompane) {
                this.siteCompane = siteCompane;
            }
        }
    }
}
