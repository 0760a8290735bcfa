/*
 * Only the innermost ListBean holds state, a category name and a select flag; the enclosing
 * classes are empty and serve as its namespace.
 */
package com.yl.wisdom.bean;

public class Shop_SP_detaBean {

    public static class DataBean {

        public static class ListBean {

            private String catName;
            /**
             * Defaults to false until set.
             */
            private boolean select;

            public String getCatName() {
                return catName;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
