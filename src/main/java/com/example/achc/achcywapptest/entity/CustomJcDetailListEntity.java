/*
 * Carries a status code, a message and the top-level strings cust_name and kunnr over a two-level
 * tree. The tree is a list of DetailsBean entries, each holding dates, dmbtr and its own list of
 * SubprojectBean pairs of subdata and subtitle. Setters keep the list references they receive, so
 * a caller that later edits the same list changes what this object returns.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class CustomJcDetailListEntity {

    private int code;
    private String cust_name;
    private String kunnr;
    private String msg;
    private List<DetailsBean> details;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

        private String dates;
        /**
         * Held as a String, so any numeric use needs parsing first, and a null or empty value
         * would make Double.parseDouble throw.
         */
        private String dmbtr;
        /**
         * Null until set; for example getDetails().get(0).getSubproject().get(1).getSubtitle()
         * reads the second pair under the first entry, and any level left unset makes that chain
         * throw NullPointerException.
         */
        private List<SubprojectBean> subproject;

        public String getDates() {
            return dates;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public String getDmbtr() {
            return dmbtr;
        }

        public void setDmbtr(String dmbtr) {
            this.dmbtr = dmbtr;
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
