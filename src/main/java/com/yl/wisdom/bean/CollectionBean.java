/*
 * Supplies DataBean entries to a picker that reads IPickerViewData; each entry keeps an id and a
 * name.
 */
package com.yl.wisdom.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CollectionBean {

    public static class DataBean implements IPickerViewData {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The picker text is the name alone, so a null name gives a null label and two entries
         * sharing a name look identical.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
