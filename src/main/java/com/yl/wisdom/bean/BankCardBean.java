/*
 * Describes a page of bank cards: the outer bean holds a DataBean with a total count and a list of
 * ListBean cards. Each card has a last flag, an id, an area, a number and an int type. The total
 * is stored apart from the list, so getTotal() can differ from getList().size(); nothing here
 * keeps the two in step.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class BankCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * last defaults to false and is read through isLast(). It holds only what a setter
             * stored and is never computed from the card's position in the list.
             */
            private boolean last;
            private String bankcardid;
            private String accarea;
            private String accno;
            /**
             * type is a bare int with no named constants here, so it reads 0 when unset.
             */
            private int type;

            public boolean isLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

            public String getBankcardid() {
                return bankcardid;
            }

            public void setBankcardid(String bankcardid) {
                this.bankcardid = bankcardid;
            }

            public String getAccarea() {
                return accarea;
            }

            public void setAccarea(String accarea) {
                this.accarea = accarea;
            }

            public String getAccno() {
                return accno;
            }

            public void setAccno(String accno) {
                this.accno = accno;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
