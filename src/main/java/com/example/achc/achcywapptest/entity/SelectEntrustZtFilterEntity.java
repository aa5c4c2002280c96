/*
 * Holds an int code, a msg string and a list of SelectEntrustZtEntity.EntrustdecBean records, and
 * separately declares its own nested EntrustdecBean with one field fewer. Code and msg sit next to
 * the list, so one object carries a status together with its records. Every method only returns or
 * assigns a single field, so there is no logic, validation or required call order. Lists are kept
 * by reference rather than copied.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class SelectEntrustZtFilterEntity {

    /**
     * An unset code reads as 0; no value is checked or interpreted here.
     */
    private int code;
    private String msg;
    /**
     * Element type is SelectEntrustZtEntity.EntrustdecBean, which includes yddd, not the nested
     * EntrustdecBean declared below; the two types are unrelated, so a list of one cannot be
     * assigned to the other.
     */
    private List<SelectEntrustZtEntity.EntrustdecBean> entrustdec;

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

    public List<SelectEntrustZtEntity.EntrustdecBean> getEntrustdec() {
        return entrustdec;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show through
     * getEntrustdec; null is accepted as is.
     */
    public void setEntrustdec(List<SelectEntrustZtEntity.EntrustdecBean> entrustdec) {
        this.entrustdec = entrustdec;
    }

    /**
     * Carries the same fields as SelectEntrustZtEntity.EntrustdecBean except yddd: twenty-two
     * strings that start null and an int id that starts at 0. Its accessors follow a different
     * order from the field list, which has no effect on behaviour.
     */
    public static class EntrustdecBean {

        private String applydate;
        private String bzkhname;
        private String cno;
        private String cpname;
        private String cpno;
        private String fzyd;
        private String frmno;
        private String khname;
        private String khno;
        private String scdate;
        private String sctime;
        private String state;
        private String thname;
        private String thtel;
        private String you;
        private String lurl;
        private String url;
        private String ytnum;
        private String yxdate;
        private String ddno;
        private String deptno;
        private String fwtzl;
        /**
         * Only primitive field, so an absent id reads as 0 instead of null.
         */
        private int id;

        public String getApplydate() {
            return applydate;
        }

        public void setApplydate(String applydate) {
            this.applydate = applydate;
        }

        public String getBzkhname() {
            return bzkhname;
        }

        public void setBzkhname(String bzkhname) {
            this.bzkhname = bzkhname;
        }

        public String getCno() {
            return cno;
        }

        public void setCno(String cno) {
            this.cno = cno;
        }

        public String getCpname() {
            return cpname;
        }

        public void setCpname(String cpname) {
            this.cpname = cpname;
        }

        public String getCpno() {
            return cpno;
        }

        public void setCpno(String cpno) {
            this.cpno = cpno;
        }

        public String getFzyd() {
            return fzyd;
        }

        public void setFzyd(String fzyd) {
            this.fzyd = fzyd;
        }

        public String getFrmno() {
            return frmno;
        }

        public void setFrmno(String frmno) {
            this.frmno = frmno;
        }

        public String getKhname() {
            return khname;
        }

        public void setKhname(String khname) {
            this.khname = khname;
        }

        public String getKhno() {
            return khno;
        }

        public void setKhno(String khno) {
            this.khno = khno;
        }

        public String getScdate() {
            return scdate;
        }

        public void setScdate(String scdate) {
            this.scdate = scdate;
        }

        public String getSctime() {
            return sctime;
        }

        public void setSctime(String sctime) {
            this.sctime = sctime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getThname() {
            return thname;
        }

        public void setThname(String thname) {
            this.thname = thname;
        }

        public String getThtel() {
            return thtel;
        }

        public void setThtel(String thtel) {
            this.thtel = thtel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getYtnum() {
            return ytnum;
        }

        public void setYtnum(String ytnum) {
            this.ytnum = ytnum;
        }

        public String getYxdate() {
            return yxdate;
        }

        public void setYxdate(String yxdate) {
            this.yxdate = yxdate;
        }

        public String getDdno() {
            return ddno;
        }

        public void setDdno(String ddno) {
            this.ddno = ddno;
        }

        public String getDeptno() {
            return deptno;
        }

        public void setDeptno(String deptno) {
            this.deptno = deptno;
        }

        public String getFwtzl() {
            return fwtzl;
        }

        public void setFwtzl(String fwtzl) {
            this.fwtzl = fwtzl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The you and lurl accessors come after id even though their fields sit among the others;
         * each pair still reads and writes only its own field.
         */
        public String getYou() {
            return you;
        }

        public void setYou(String you) {
            this.you = you;
        }

        public String getLurl() {
            return lurl;
        }

        public void setLurl(String lurl) {
            this.lurl = lurl;
        }
    }
}
