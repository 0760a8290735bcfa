/*
 * Holds a list of score records and an int total, with no code field. Each record mixes an int
 * score with double inScore and outScore, alongside String type, remarks, month and name. total is
 * kept apart from list, so list.size() and total may differ.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ScoreBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean {

            private String scoreType;
            private String remarks;
            /**
             * A String, so ordering records by month compares text, and nothing here checks its
             * format.
             */
            private String createMonth;
            /**
             * score is an int while inScore and outScore are doubles, so mixing them in arithmetic
             * widens score to double; for example, 5 + 2.5 gives 7.5.
             */
            private int score;
            /**
             * Primitive doubles read 0.0 when unset, so an absent value can't be told from a real
             * zero.
             */
            private double inScore;
            private double outScore;
            private String name;

            public String getScoreType() {
                return scoreType;
            }

            public void setScoreType(String scoreType) {
                this.scoreType = scoreType;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCreateMonth() {
                return createMonth;
            }

            public void setCreateMonth(String createMonth) {
                this.createMonth = createMonth;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public double getInScore() {
                return inScore;
            }

            public void setInScore(double inScore) {
                this.inScore = inScore;
            }

            public double getOutScore() {
                return outScore;
            }

            public void setOutScore(double outScore) {
                this.outScore = outScore;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
