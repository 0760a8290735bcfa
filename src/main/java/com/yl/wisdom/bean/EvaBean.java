/*
 * Nests one SktGoodsAppraisesBean, with content, createtime and an int goodsscore, inside DataBean
 * next to an int code. Callers go through getData().getSktGoodsAppraises(), and each step can be
 * null because nothing here creates the nested objects.
 */
package com.yl.wisdom.bean;

public class EvaBean {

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

        private SktGoodsAppraisesBean sktGoodsAppraises;

        public SktGoodsAppraisesBean getSktGoodsAppraises() {
            return sktGoodsAppraises;
        }

        public void setSktGoodsAppraises(SktGoodsAppraisesBean sktGoodsAppraises) {
            this.sktGoodsAppraises = sktGoodsAppraises;
        }

        public static class SktGoodsAppraisesBean {

            private String content;
            private String createtime;
            /**
             * goodsscore has no range check, so any value passed to setGoodsscore is kept,
             * negatives included; it reads 0 when never set.
             */
            private int goodsscore;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getGoodsscore() {
                return goodsscore;
            }

            public void setGoodsscore(int goodsscore) {
                this.goodsscore = goodsscore;
            }
        }
    }
}
