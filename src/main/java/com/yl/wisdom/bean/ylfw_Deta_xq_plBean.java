/*
 * Holds a list of comments: an int code and a data object whose list has one ListBean per comment,
 * with its star rating, creation time, text and the posting member's image and name. The nesting
 * runs from data to data.list to each entry's ylMemberUser. Any level may be null until it is set,
 * so a list adapter has to guard each step before it reads a name or an image.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ylfw_Deta_xq_plBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private YlMemberUserBean ylMemberUser;
            /**
             * starsType is a string rather than a number, so drawing a rating means parsing it and
             * deciding what to show for null or non-numeric text.
             */
            private String starsType;
            private String createTime;
            private String content;

            public YlMemberUserBean getYlMemberUser() {
                return ylMemberUser;
            }

            public void setYlMemberUser(YlMemberUserBean ylMemberUser) {
                this.ylMemberUser = ylMemberUser;
            }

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

            /**
             * Carries only the image and name of the comment's author, not an id.
             */
            public static class YlMemberUserBean {

                private String img;
                private String name;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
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
}
