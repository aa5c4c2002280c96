/*
 * Holds a result made of an integer code, a message and a list of EdithistoryBean records. Each
 * record is a flat set of string fields plus an integer id, with one getter and one setter per
 * field and no logic between them. The msg field is declared below its accessors, which changes
 * nothing, because field order inside a class does not affect the methods that use it. Lists are
 * stored and returned by reference, and every field keeps its Java default (0 or null) until its
 * setter runs.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class MessageListEntity {

    /**
     * Reads 0 when never set, and this class attaches no meaning to particular values.
     */
    private int code;
    /**
     * Null until setEdithistory runs, and an empty list stays distinct from a missing one.
     */
    private List<EdithistoryBean> edithistory;
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    private String msg;

    /**
     * A flat record of nineteen String fields and one int id. No field is trimmed, parsed or
     * validated on the way in, so each getter returns exactly what its setter received.
     */
    public static class EdithistoryBean {
        private String frmno;
        /**
         * Kept as text, so any ordering or comparison of this value is string-based unless a
         * caller parses it first.
         */
        private String date;
        /**
         * flag and fflag are independent strings, and setting one never touches the other.
         */
        private String flag;
        private String mobile;
        private String meno;
        /**
         * The only numeric field in the record. It cannot hold null, so an absent value and 0 look
         * the same.
         */
        private int id;
        private String state;
        private String fflag;
        private String ddno;
        private String khno;
        private String khname;
        private String yddd;
        private String cpname;
        private String fwtzl;
        private String ytnum;
        private String thname;
        private String thtel;
        private String stdate;
        private String stnum;
        private String synum;
        public String getFrmno() {
            return frmno;
        }

        public void setFrmno(String frmno) {
            this.frmno = frmno;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMeno() {
            return meno;
        }

        public void setMeno(String meno) {
            this.meno = meno;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getFflag() {
            return fflag;
        }

        public void setFflag(String fflag) {
            this.fflag = fflag;
        }

        public String getDdno() {
            return ddno;
        }

        public void setDdno(String ddno) {
            this.ddno = ddno;
        }

        public String getKhno() {
            return khno;
        }

        public void setKhno(String khno) {
            this.khno = khno;
        }

        public String getKhname() {
            return khname;
        }

        public void setKhname(String khname) {
            this.khname = khname;
        }

        public String getYddd() {
            return yddd;
        }

        public void setYddd(String yddd) {
            this.yddd = yddd;
        }

        public String getCpname() {
            return cpname;
        }

        public void setCpname(String cpname) {
            this.cpname = cpname;
        }

        public String getFwtzl() {
            return fwtzl;
        }

        public void setFwtzl(String fwtzl) {
            this.fwtzl = fwtzl;
        }

        public String getYtnum() {
            return ytnum;
        }

        public void setYtnum(String ytnum) {
            this.ytnum = ytnum;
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

        public String getStdate() {
            return stdate;
        }

        public void setStdate(String stdate) {
            this.stdate = stdate;
        }

        public String getStnum() {
            return stnum;
        }

        public void setStnum(String stnum) {
            this.stnum = stnum;
        }

        public String getSynum() {
            return synum;
        }

        public void setSynum(String synum) {
            this.synum = synum;
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<EdithistoryBean> getEdithistory() {
        return edithistory;
    }

    public void setEdithistory(List<EdithistoryBean> edithistory) {
        this.edithistory = edithistory;
    }
}
