/*
 * Holds a msg, an int code, a chehao, an fkimg string and a list of DetailsBean. Each DetailsBean
 * has its own matnr and fkimg plus a list of SubprojectBean subtitle and subdata pairs. All
 * methods just return or assign one field, so nothing is summed, matched or checked between the
 * levels.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class YesterdayCarFhListEntity {

    private String msg;
    private String chehao; // 车牌号
    private int code;
    private String fkimg;
    /**
     * Null until setDetails is called; the list is kept by reference, not copied.
     */
    private List<DetailsBean> details;

    public String getChehao() {
        return chehao;
    }

    public void setChehao(String chehao) {
        this.chehao = chehao;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFkimg() {
        return fkimg;
    }

    public void setFkimg(String fkimg) {
        this.fkimg = fkimg;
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
        /**
         * A separate field from the outer class's fkimg; nothing here keeps the two in step.
         */
        private String fkimg;
        private List<SubprojectBean> subproject;

        public String getFkimg() {
            return fkimg;
        }

        public void setFkimg(String fkimg) {
            this.fkimg = fkimg;
        }

        public String getMatnr() {
            return matnr;
        }

        public void setMatnr(String matnr) {
            this.matnr = matnr;
        }

        public List<SubprojectBean> getSubproject() {
            return subproject;
        }

        public void setSubproject(List<SubprojectBean> subproject) {
            this.subproject = subproject;
        }

        /**
         * Nested inside DetailsBean, so outside code names it
         * YesterdayCarFhListEntity.DetailsBean.SubprojectBean; both strings start null.
         */
        public static class SubprojectBean {

            private String subtitle;
            private String subdata;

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
