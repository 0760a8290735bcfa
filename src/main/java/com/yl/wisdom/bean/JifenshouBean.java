/*
 * The outer class and DataBean carry no fields and only nest ListBean, which holds an explanation
 * string, a createDate string and an int outScore.
 */
package com.yl.wisdom.bean;

public class JifenshouBean {

    public static class DataBean {

        public static class ListBean {

            private String scoreExplain;
            private String createDate;
            /**
             * Int amount that is 0 until set; no sign or range check, so a negative value is
             * stored as is.
             */
            private int outScore;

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

            public int getOutScore() {
                return outScore;
            }

            public void setOutScore(int outScore) {
                this.outScore = outScore;
            }
        }
    }
}
