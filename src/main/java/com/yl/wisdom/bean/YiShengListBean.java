/*
 * Holds a code and a data object with a list of entries, each entry carrying text fields plus two
 * small nested objects. Only ListBean and its two nested types implement Serializable; the outer
 * class and DataBean do not. So an entry can be serialized on its own, but the whole structure
 * cannot. Readers go code, data, list, entry, then optionally into getHuanxinmap or
 * getDoctorSpecialty.
 */
package com.yl.wisdom.bean;

import java.io.Serializable;
import java.util.List;

public class YiShengListBean {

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
         * Null until setList runs, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * No serialVersionUID is declared, so Java serialization computes one from the class
         * shape. Adding, removing or retyping a field then makes earlier serialized entries fail
         * to read back with InvalidClassException.
         */
        public static class ListBean implements Serializable {

            private String name;
            private String img;
            private String address;
            /**
             * Both nested fields may be null. When set, Java serialization writes them as part of
             * the entry, which is why their types also implement Serializable.
             */
            private HuanxinmapBean huanxinmap;
            private DoctorSpecialtyBean doctorSpecialty;
            private String doctorHospital;
            private String doctorRemark;
            private String id;
            /**
             * doctorStatus is a String, so any status test is a string comparison, and the value
             * is null when unset.
             */
            private String doctorStatus;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public HuanxinmapBean getHuanxinmap() {
                return huanxinmap;
            }

            public void setHuanxinmap(HuanxinmapBean huanxinmap) {
                this.huanxinmap = huanxinmap;
            }

            public DoctorSpecialtyBean getDoctorSpecialty() {
                return doctorSpecialty;
            }

            public void setDoctorSpecialty(DoctorSpecialtyBean doctorSpecialty) {
                this.doctorSpecialty = doctorSpecialty;
            }

            public String getDoctorHospital() {
                return doctorHospital;
            }

            public void setDoctorHospital(String doctorHospital) {
                this.doctorHospital = doctorHospital;
            }

            public String getDoctorRemark() {
                return doctorRemark;
            }

            public void setDoctorRemark(String doctorRemark) {
                this.doctorRemark = doctorRemark;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDoctorStatus() {
                return doctorStatus;
            }

            public void setDoctorStatus(String doctorStatus) {
                this.doctorStatus = doctorStatus;
            }

            /**
             * Must stay Serializable. If it did not, serializing a ListBean whose huanxinmap is
             * set would throw NotSerializableException, because the field is not transient.
             */
            public static class HuanxinmapBean implements Serializable {

                private String username;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }

            /**
             * Same constraint as HuanxinmapBean: it is held in a non-transient field of the
             * Serializable ListBean, so it must be Serializable too.
             */
            public static class DoctorSpecialtyBean implements Serializable {

                private String spName;

                public String getSpName() {
                    return spName;
                }

                public void setSpName(String spName) {
                    this.spName = spName;
                }
            }
        }
    }
}
