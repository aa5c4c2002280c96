/*
 * Holds a result made of an integer code, a message and a single UsertrucksBean record rather than
 * a list. The record mixes String fields, one int id and several fields typed Object. Its getters
 * and setters pass every value through without conversion. Each setter overwrites its field and
 * each getter returns it unchanged, so the entity carries values and enforces no rule on them.
 */
package com.example.achc.achcywapptest.entity;

public class ScDeleteEntrustEntry {

    private int code;
    /**
     * A single nested record that is null until setUsertrucks runs, so anything reading
     * getUsertrucks has to handle a missing record.
     */
    private UsertrucksBean usertrucks;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UsertrucksBean getUsertrucks() {
        return usertrucks;
    }

    public void setUsertrucks(UsertrucksBean usertrucks) {
        this.usertrucks = usertrucks;
    }

    /**
     * Holds twenty String fields, seven Object fields and the int id. Only id has a non-null
     * default, and it reads 0 when unset.
     */
    public static class UsertrucksBean {

        private String cNo;
        private String bzKhName;
        /**
         * Typed Object, so a value of any type can be stored here. Callers must test or cast it
         * before use, and a stored null looks the same as a field that was never set.
         */
        private Object stcNo;
        private String khNo;
        private String deptNo;
        private Object scDate;
        private String ddNo;
        private String thName;
        private String frmNo;
        private String thTel;
        /**
         * Capitalised, unlike the other fields. Its accessors are getEmpno and setEmpno, and
         * setEmpno assigns without this because the parameter empno differs from the field in
         * case.
         */
        private Object Empno;
        private String yxDate;
        /**
         * The only primitive field in the record. It reads 0 when never set, so a missing id
         * cannot be told apart from 0.
         */
        private int id;
        private String state;
        private String you;
        private String cpNo;
        /**
         * scTime and scDate are both Object and independent of each other, and nothing here
         * combines them into one value.
         */
        private Object scTime;
        private String cpName;
        private Object ccDate;
        /**
         * url and lurl are separate strings, and neither is checked for format when set.
         */
        private String url;
        private String fzyd;
        /**
         * stNum is Object while ytNum below is a String, so callers read these two fields through
         * different types.
         */
        private Object stNum;
        private Object ccNo;
        private String lurl;
        private String ytNum;
        private String applyDate;
        private String khName;
        private String fwtZl;

        public String getFwtZl() {
            return fwtZl;
        }

        public void setFwtZl(String fwtZl) {
            this.fwtZl = fwtZl;
        }

        /**
         * The accessor names capitalise the letter after c, which gives getCNo and setCNo for the
         * field cNo.
         */
        public String getCNo() {
            return cNo;
        }

        public void setCNo(String cNo) {
            this.cNo = cNo;
        }

        public String getBzKhName() {
            return bzKhName;
        }

        public void setBzKhName(String bzKhName) {
            this.bzKhName = bzKhName;
        }

        public Object getStcNo() {
            return stcNo;
        }

        public void setStcNo(Object stcNo) {
            this.stcNo = stcNo;
        }

        public String getKhNo() {
            return khNo;
        }

        public void setKhNo(String khNo) {
            this.khNo = khNo;
        }

        public String getDeptNo() {
            return deptNo;
        }

        public void setDeptNo(String deptNo) {
            this.deptNo = deptNo;
        }

        public Object getScDate() {
            return scDate;
        }

        public void setScDate(Object scDate) {
            this.scDate = scDate;
        }

        public String getDdNo() {
            return ddNo;
        }

        public void setDdNo(String ddNo) {
            this.ddNo = ddNo;
        }

        public String getThName() {
            return thName;
        }

        public void setThName(String thName) {
            this.thName = thName;
        }

        public String getFrmNo() {
            return frmNo;
        }

        public void setFrmNo(String frmNo) {
            this.frmNo = frmNo;
        }

        public String getThTel() {
            return thTel;
        }

        public void setThTel(String thTel) {
            this.thTel = thTel;
        }

        public Object getEmpno() {
            return Empno;
        }

        public void setEmpno(Object empno) {
            Empno = empno;
        }

        public String getYxDate() {
            return yxDate;
        }

        public void setYxDate(String yxDate) {
            this.yxDate = yxDate;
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

        public String getYou() {
            return you;
        }

        public void setYou(String you) {
            this.you = you;
        }

        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public Object getScTime() {
            return scTime;
        }

        public void setScTime(Object scTime) {
            this.scTime = scTime;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public Object getCcDate() {
            return ccDate;
        }

        public void setCcDate(Object ccDate) {
            this.ccDate = ccDate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFzyd() {
            return fzyd;
        }

        public void setFzyd(String fzyd) {
            this.fzyd = fzyd;
        }

        public Object getStNum() {
            return stNum;
        }

        public void setStNum(Object stNum) {
            this.stNum = stNum;
        }

        public Object getCcNo() {
            return ccNo;
        }

        public void setCcNo(Object ccNo) {
            this.ccNo = ccNo;
        }

        public String getLurl() {
            return lurl;
        }

        public void setLurl(String lurl) {
            this.lurl = lurl;
        }

        public String getYtNum() {
            return ytNum;
        }

        public void setYtNum(String ytNum) {
            this.ytNum = ytNum;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getKhName() {
            return khName;
        }

        public void setKhName(String khName) {
            this.khName = khName;
        }
    }
}
