/*
 * Holds a result made of an int code, a msg string and a list of EntrustdecBean records, and also
 * defines a three-level grouping of those records. FixedQueryDataModel holds a list of
 * FixedQueryOrdersDataModel, each order holds a list of FixedQueryPacksDataModel, and each pack
 * points to one EntrustdecBean through its query field. No method does more than return or assign
 * one field, so nothing is computed, checked or copied here, and no call order is needed. Lists
 * and beans are stored by reference, so an object set into one holder is shared with whatever else
 * still refers to it.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class SelectEntrustZtEntity {

    /**
     * Primitive int, so an unset code reads as 0 rather than null; nothing in this class gives any
     * code value a meaning.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setEntrustdec is called; the getter hands back that same list object, so
     * adding to or clearing it changes what this holder reports.
     */
    private List<EntrustdecBean> entrustdec;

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

    public List<EntrustdecBean> getEntrustdec() {
        return entrustdec;
    }

    public void setEntrustdec(List<EntrustdecBean> entrustdec) {
        this.entrustdec = entrustdec;
    }

    /**
     * Flat record of twenty-three string fields and one int id, each with a plain getter and
     * setter; the strings start null and id starts at 0. The same type is the element type of the
     * list in SelectEntrustZtFilterEntity and the payload of FixedQueryPacksDataModel.query.
     */
    public static class EntrustdecBean {

        private String yddd;
        private String applydate;
        private String bzkhname;
        private String cno;
        private String cpname;
        private String cpno;
        private String deptno;
        private String fwtzl;
        private String fzyd;
        /**
         * The only non-String field of the record, so a missing value shows up as 0, not null.
         */
        private int id;
        private String frmno;
        private String khname;
        private String khno;
        private String lurl;
        private String scdate;
        private String sctime;
        private String state;
        private String thname;
        private String thtel;
        private String url;
        private String you;
        private String ytnum;
        private String yxdate;
        private String ddno;

        public String getYddd() {
            return yddd;
        }

        public void setYddd(String yddd) {
            this.yddd = yddd;
        }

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

        /**
         * The ddno accessors sit between cpno and deptno although the field is declared last;
         * accessor position has no effect on behaviour.
         */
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

        public String getFzyd() {
            return fzyd;
        }

        public void setFzyd(String fzyd) {
            this.fzyd = fzyd;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getLurl() {
            return lurl;
        }

        public void setLurl(String lurl) {
            this.lurl = lurl;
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
    }

    /**
     * Top level of the grouping: one bzkhname, yddd and ydddName header over a list of orders. Its
     * fields have no access modifier, so any class in this package can read or write them directly
     * without going through the setters.
     */
    public static class FixedQueryDataModel {
        String bzkhname;
        /**
         * Starts as an empty string, unlike every other field here, so getYddd returns a non-null
         * value on a fresh instance; setYddd(null) still makes it null.
         */
        String yddd = "";
        String ydddName;
        /**
         * Null until setOrders is called, so code walking the grouping must handle a null list as
         * well as an empty one.
         */
        List<FixedQueryOrdersDataModel> orders;

        public String getBzkhname() {
            return bzkhname;
        }

        public void setBzkhname(String bzkhname) {
            this.bzkhname = bzkhname;
        }

        public String getYddd() {
            return yddd;
        }

        public void setYddd(String yddd) {
            this.yddd = yddd;
        }

        public String getYdddName() {
            return ydddName;
        }

        public void setYdddName(String ydddName) {
            this.ydddName = ydddName;
        }

        public List<FixedQueryOrdersDataModel> getOrders() {
            return orders;
        }

        public void setOrders(List<FixedQueryOrdersDataModel> orders) {
            this.orders = orders;
        }
    }

    /**
     * Middle level: an orderNo and orderSpecification pair with the packs under that order; all
     * three fields start null.
     */
    public static class FixedQueryOrdersDataModel {
        String orderNo;
        String orderSpecification;
        List<FixedQueryPacksDataModel> packs;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderSpecification() {
            return orderSpecification;
        }

        public void setOrderSpecification(String orderSpecification) {
            this.orderSpecification = orderSpecification;
        }

        public List<FixedQueryPacksDataModel> getPacks() {
            return packs;
        }

        public void setPacks(List<FixedQueryPacksDataModel> packs) {
            this.packs = packs;
        }
    }

    /**
     * Bottom level: wraps one EntrustdecBean in query next to five plain strings, str1 to str5,
     * which this class gives no fixed meaning.
     */
    public static class FixedQueryPacksDataModel {
        /**
         * Holds the bean reference passed to setQuery, not a copy, so later setter calls on that
         * EntrustdecBean show through getQuery.
         */
        EntrustdecBean query;
        String str1;
        String str2;
        String str3;
        String str4;
        String str5;

        public EntrustdecBean getQuery() {
            return query;
        }

        public void setQuery(EntrustdecBean query) {
            this.query = query;
        }

        public String getStr1() {
            return str1;
        }

        public void setStr1(String str1) {
            this.str1 = str1;
        }

        public String getStr2() {
            return str2;
        }

        public void setStr2(String str2) {
            this.str2 = str2;
        }

        public String getStr3() {
            return str3;
        }

        public void setStr3(String str3) {
            this.str3 = str3;
        }

        public String getStr4() {
            return str4;
        }

        public void setStr4(String str4) {
            this.str4 = str4;
        }

        public String getStr5() {
            return str5;
        }

        public void setStr5(String str5) {
            this.str5 = str5;
        }
    }
}
