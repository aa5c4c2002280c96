/*
 * Holds a status code, a message and a list of HydBean rows under huayandan, each a flat record of
 * nine String fields and one int id. Nothing here validates or converts: the list reference is
 * stored and returned unchanged, and every unset String field reads as null.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class HydHistoryEntity {

    private String msg;
    private int code;
    /**
     * Null until setHuayandan runs, so callers must check it before looping; an empty list is a
     * separate state from no list.
     */
    private List<HydBean> huayandan;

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

    public List<HydBean> getHuayandan() {
        return huayandan;
    }

    public void setHuayandan(List<HydBean> huayandan) {
        this.huayandan = huayandan;
    }

    public static class HydBean {

        private String frmno;
        private String type;
        /**
         * Defaults to 0 when not set, so a zero id and a missing one look the same.
         */
        private int id;
        private String memo;
        private String outno;
        private String cpname;
        private String deptno;
        private String ccdate;
        /**
         * A single String, not a List, so this class gives no structure to its contents and any
         * splitting is left to the caller.
         */
        private String filelist;
        private String mobile;

        public String getFrmno() {
            return frmno;
        }

        public void setFrmno(String frmno) {
            this.frmno = frmno;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getOutno() {
            return outno;
        }

        public void setOutno(String outno) {
            this.outno = outno;
        }

        public String getCpname() {
            return cpname;
        }

        public void setCpname(String cpname) {
            this.cpname = cpname;
        }

        public String getDeptno() {
            return deptno;
        }

        public void setDeptno(String deptno) {
            this.deptno = deptno;
        }

        public String getCcdate() {
            return ccdate;
        }

        public void setCcdate(String ccdate) {
            this.ccdate = ccdate;
        }

        public String getFilelist() {
            return filelist;
        }

        public void setFilelist(String filelist) {
            this.filelist = filelist;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


    }

}
