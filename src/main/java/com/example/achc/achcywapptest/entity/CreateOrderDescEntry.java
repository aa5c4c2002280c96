/*
 * Holds one status code, a message and a single nested record whose fields are plain values set
 * and read through matching accessors. Nothing here validates or converts: each setter stores its
 * argument unchanged and each getter hands back exactly what was stored. A field that was never
 * set reads as null, or as 0 for the int fields. The nested RecordBean is reached only through
 * getRecord, which stays null until setRecord is called, so callers must check it before reading
 * any record field.
 */
package com.example.achc.achcywapptest.entity;

public class CreateOrderDescEntry {

    private String msg;
    private int code;
    /**
     * A single record rather than a list, unlike the holders here that carry many rows; calling
     * setRecord again replaces the previous object in this holder.
     */
    private RecordBean record;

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

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * Static nested, so it can be built and filled without an enclosing instance; its String
     * fields start as null and id as 0 until set.
     */
    public static class RecordBean {

        private String cpNo;
        private String fwtZl;
        private String bzKhName;
        private String cNo;
        private String cpName;
        private String khNo;
        private String deptNo;
        private String url;
        private String ddNo;
        private String thName;
        /**
         * Typed as Object, so it can hold a value of any type; getFzyd returns Object and the
         * caller must check or cast it before use.
         */
        private Object fzyd;
        private String frmNo;
        private String lurl;
        private String ytNum;
        private String thTel;
        /**
         * Also Object-typed; the field name starts with a capital letter while its accessors are
         * named getEmpno and setEmpno.
         */
        private Object Empno;
        private String yxDate;
        private String state;
        private int id;
        private String applyDate;
        private String khName;
        private String you;

        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public String getFwtZl() {
            return fwtZl;
        }

        public void setFwtZl(String fwtZl) {
            this.fwtZl = fwtZl;
        }

        public String getBzKhName() {
            return bzKhName;
        }

        public void setBzKhName(String bzKhName) {
            this.bzKhName = bzKhName;
        }

        /**
         * Both letters after get are capitalised, so the accessor for field cNo is getCNo, not
         * getCno.
         */
        public String getCNo() {
            return cNo;
        }

        public void setCNo(String cNo) {
            this.cNo = cNo;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public Object getFzyd() {
            return fzyd;
        }

        public void setFzyd(Object fzyd) {
            this.fzyd = fzyd;
        }

        public String getFrmNo() {
            return frmNo;
        }

        public void setFrmNo(String frmNo) {
            this.frmNo = frmNo;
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

        public String getThTel() {
            return thTel;
        }

        public void setThTel(String thTel) {
            this.thTel = thTel;
        }

        public Object getEmpno() {
            return Empno;
        }

        /**
         * The parameter is spelled empno and the field Empno, so the plain assignment reaches the
         * field without this and nothing is shadowed.
         */
        public void setEmpno(Object empno) {
            Empno = empno;
        }

        public String getYxDate() {
            return yxDate;
        }

        public void setYxDate(String yxDate) {
            this.yxDate = yxDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns 0 both when the id was set to 0 and when it was never set, so 0 cannot mark a
         * missing value.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getYou() {
            return you;
        }

        public void setYou(String you) {
            this.you = you;
        }
    }
}
