/*
 * Holds a status code, a message and a tree three levels deep. The tree is a list of DetailsBean
 * entries, each with cust_name, kunnr and a list of SubdateBean, and each of those has dates,
 * fkimg and a list of SubprojectBean pairs of subdata and subtitle. Every list stays null until
 * its setter is called and is returned as the same reference it was given.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class HistoryFhEntity {
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Declared after its own accessors; Java lets a method use a field declared below it, so this
     * order is harmless.
     */
    private int code;
    private List<DetailsBean> details;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {

        private String cust_name;
        private String kunnr;
        /**
         * For example getDetails().get(0).getSubdate().get(1).getSubproject().get(0).getSubtitle()
         * reads the first subtitle under the second subdate entry of the first detail; an unset
         * list along the way throws NullPointerException.
         */
        private List<SubdateBean> subdate;

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getKunnr() {
            return kunnr;
        }

        public void setKunnr(String kunnr) {
            this.kunnr = kunnr;
        }

        public List<SubdateBean> getSubdate() {
            return subdate;
        }

        public void setSubdate(List<SubdateBean> subdate) {
            this.subdate = subdate;
        }

        public static class SubdateBean {

            private String dates;
            /**
             * Held as a String, so any arithmetic over it needs parsing first.
             */
            private String fkimg;
            private List<SubprojectBean> subproject;

            public String getDates() {
                return dates;
            }

            public void setDates(String dates) {
                this.dates = dates;
            }

            public String getFkimg() {
                return fkimg;
            }

            public void setFkimg(String fkimg) {
                this.fkimg = fkimg;
            }

            public List<SubprojectBean> getSubproject() {
                return subproject;
            }

            public void setSubproject(List<SubprojectBean> subproject) {
                this.subproject = subproject;
            }

            public static class SubprojectBean {

                private String subdata;
                private String subtitle;

                public String getSubdata() {
                    return subdata;
                }

                public void setSubdata(String subdata) {
                    this.subdata = subdata;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }
            }
        }
    }
}
