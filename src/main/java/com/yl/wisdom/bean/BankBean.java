/*
 * Nests a serializable ListBean, holding a bank name, a sort letter and an image string, inside
 * two classes that carry no fields of their own.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;

public class BankBean {

    public static class DataBean {

        /**
         * Implementing Serializable lets instances go through Java object serialization; all three
         * fields are Strings, which are serializable themselves.
         */
        public static class ListBean implements Serializable {

            private String bankname;
            private String sortLetter;
            private String bankimge;

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getSortLetter() {
                return sortLetter;
            }

            public void setSortLetter(String sortLetter) {
                this.sortLetter = sortLetter;
            }

            public String getBankimge() {
                return bankimge;
            }

            public void setBankimge(String bankimge) {
                this.bankimge = bankimge;
            }
        }
    }
}
