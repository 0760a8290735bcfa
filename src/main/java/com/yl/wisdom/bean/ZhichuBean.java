/*
 * Declares only nested types: DataBean has no fields of its own and just scopes ListBean, a record
 * of a score change with its explanation, creation date and incoming score, all kept as strings.
 */
package com.yl.wisdom.bean;

public class ZhichuBean {

    public static class DataBean {

        public static class ListBean {

            private String scoreExplain;
            private String createDate;
            private String inScore;

            public String getScoreExplain() {
                return scoreExplain;
            }

            public void setScoreExplain(String scoreExplain) {
                this.scoreExplain = scoreExplain;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * inScore is a string, so any total has to parse it first.
             */
            public String getInScore() {
                return inScore;
            }

            public void setInScore(String inScore) {
                this.inScore = inScore;
            }
        }
    }
}
