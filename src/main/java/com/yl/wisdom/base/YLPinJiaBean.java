/*
 * Holds a reply with a status code and one nested appraisal record: star type, creation time and
 * content, all three kept as Strings.
 */
package com.yl.wisdom.base;

public class YLPinJiaBean {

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

        /**
         * This is a single record, not a list, and it is null until set, so callers of
         * getYlServerAppraises() check for null.
         */
        private YlServerAppraisesBean ylServerAppraises;

        public YlServerAppraisesBean getYlServerAppraises() {
            return ylServerAppraises;
        }

        public void setYlServerAppraises(YlServerAppraisesBean ylServerAppraises) {
            this.ylServerAppraises = ylServerAppraises;
        }

        public static class YlServerAppraisesBean {

            /**
             * starsType is text even when it holds a number, so comparisons use equals, e.g.
             * "5".equals(starsType), and arithmetic needs Integer.parseInt.
             */
            private String starsType;
            private String createTime;
            private String content;

            public String getStarsType() {
                return starsType;
            }

            public void setStarsType(String starsType) {
                this.starsType = starsType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
