/*
 * Holds a status code, a message and a list of EntrustdecBean rows, each a flat record of
 * thirty-one fields, thirty of them Strings and one int. The row list is stored and returned as
 * the same reference, and no accessor converts anything, so every field reads back exactly as it
 * was set. Several field names from CreateOrderDescEntry's record recur here in all-lowercase
 * form, and fzyd is a String here rather than an Object.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class EntrustOrdereEntity {

    private int code;
    /**
     * Null until setEntrustdec runs; getEntrustdec returns that same list, so adding or removing
     * rows through it changes this object.
     */
    private List<EntrustdecBean> entrustdec;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Declared between the code accessors and its own, which changes nothing, since field order
     * has no effect on how the class behaves.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<EntrustdecBean> getEntrustdec() {
        return entrustdec;
    }

    public void setEntrustdec(List<EntrustdecBean> entrustdec) {
        this.entrustdec = entrustdec;
    }

    /**
     * Static nested, so rows can be built on their own; every String field starts as null and id
     * as 0.
     */
    public static class EntrustdecBean {

        private String hybh;
        private String ddno;
        private int id;
        private String scdate;
        private String bzkhname;
        private String stcno;
        private String ccdate;
        private String yxdate;
        private String frmno;
        private String yddd;
        /**
         * A String here, unlike the Object-typed field of the same name in CreateOrderDescEntry's
         * record, so values can be read without a cast.
         */
        private String fzyd;
        private String sctime;
        /**
         * The trailing digit is part of the name, and the accessors keep it as getName1 and
         * setName1.
         */
        private String name1;
        private String you;
        private String khno;
        private String stnum;
        private String cno;
        private String lurl;
        private String fwtzl;
        private String thtel;
        private String state;
        private String ccno;
        private String cpname;
        private String khname;
        private String cpno;
        private String thname;
        private String url;
        private String applydate;
        private String ytnum;
        private String deptno;
        private String ythnum;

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

        public String getCcdate() {
            return ccdate;
        }

        public void setCcdate(String ccdate) {
            this.ccdate = ccdate;
        }

        public String getCcno() {
            return ccno;
        }

        public void setCcno(String ccno) {
            this.ccno = ccno;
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

        public String getFrmno() {
            return frmno;
        }

        public void setFrmno(String frmno) {
            this.frmno = frmno;
        }

        public String getFwtzl() {
            return fwtzl;
        }

        public void setFwtzl(String fwtzl) {
            this.fwtzl = fwtzl;
        }

        public String getFzyd() {
            return fzyd;
        }

        public void setFzyd(String fzyd) {
            this.fzyd = fzyd;
        }

        public String getHybh() {
            return hybh;
        }

        public void setHybh(String hybh) {
            this.hybh = hybh;
        }

        /**
         * Reads 0 when never set, so 0 cannot tell an unset row from one set to 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getLurl() {
            return lurl;
        }

        public void setLurl(String lurl) {
            this.lurl = lurl;
        }

        public String getName1() {
            return name1;
        }

        public void setName1(String name1) {
            this.name1 = name1;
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

        public String getStnum() {
            return stnum;
        }

        public void setStnum(String stnum) {
            this.stnum = stnum;
        }

        public String getStcno() {
            return stcno;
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

        public String getYou() {
            return you;
        }

        public void setYou(String you) {
            this.you = you;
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

        public String getYthnum() {
            return ythnum;
        }

        public void setYthnum(String ythnum) {
            this.ythnum = ythnum;
        }

        public String getYddd() {
            return yddd;
        }

        public void setYddd(String yddd) {
            this.yddd = yddd;
        }
    }
}
