/*
 * Gson target for the yesterday shipment details reply, which is two levels deep: each DetailsBean
 * carries a material, its amount and a list of SubprojectBean title and value pairs.
 * SubprojectBean is declared on the outer class rather than inside DetailsBean. Gson picks it by
 * the declared list type, so only the JSON nesting matters.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the yesterday shipment details query: code, msg and per-material details with subprojects.
 */
public class YesterdayFhListEntity {

    private int code;
    private String msg;
    /**
     * Null when the details key is absent.
     */
    private List<DetailsBean> details;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

        private String matnr;
        private String fkimg;
        /**
         * Null for an entry that has no subproject key, so each DetailsBean has to be checked on
         * its own.
         */
        private List<SubprojectBean> subproject;

        public String getMatnr() {
            return matnr;
        }

        public void setMatnr(String matnr) {
            this.matnr = matnr;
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
    }

    public static class SubprojectBean {

        /**
         * A label and its value, both strings, for one line under a material.
         */
        private String subtitle;
        private String subdata;

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSubdata() {
            return subdata;
        }

        public void setSubdata(String subdata) {
            this.subdata = subdata;
        }
    }
}
