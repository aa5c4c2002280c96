/*
 * Holds a result made of an integer code, a message and a list of EntrustdecBean records. It also
 * has three nested models that arrange those records into a three-level tree. FixedQueryDataModel
 * is at the top with an orders list of FixedQueryOrdersDataModel, each of those has a packs list
 * of FixedQueryPacksDataModel, and each pack leaf pairs five strings with one EntrustdecBean.
 * Nothing here builds that tree from entrustdec, so every node is filled through its setters
 * alone. Getters return the stored references, so lists and beans are shared with whoever set
 * them.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class SelectEntrustTjEntity {

    private int code;
    private String msg;
    /**
     * Null until setEntrustdec runs, and none of the tree models read it.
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
     * Leaf node that holds five free strings next to the EntrustdecBean in query. None of the
     * strings is derived from that bean.
     */
    public static class FixedQueryPacksDataModel {
        /**
         * These fields have package-private access with no starting value, so code in the same
         * package can read them without the accessors, and they read null until set.
         */
        String str1,str2,str3,str4,str5;
        /**
         * Holds the instance passed to setQuery, so one bean can be shared by several leaves and a
         * change to it shows in all of them.
         */
        EntrustdecBean query;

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
    /**
     * Middle node that holds two strings and the packs list of leaves. All three read null until
     * they are set.
     */
    public static class FixedQueryOrdersDataModel{
        /// 订单编号
        String orderNo;
        /// 订单规格
        String orderSpecification;
        /// 包装列表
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
     * Top node of the tree. Its orders list leads down through the middle nodes to the pack
     * leaves.
     */
    public static class FixedQueryDataModel {
        /**
         * Has no starting value, so it reads null until setBzkhname is called.
         */
        String bzkhname;
        /// 检测单位
        String yddd = "";
        /// 检测单位名称
        String ydddName;

        /// 订单列表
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
     * Flat record of twenty-three String fields and an int id, each read and written through its
     * own accessor with no conversion. The id reads 0 when unset, and the strings read null.
     */
    public static class EntrustdecBean {

        private int id;
        private String frmno;
        private String cno;
        private String thname;
        private String thtel;
        private String applydate;
        private String fwtzl;
        private String bzkhname;
        private String yddd;
        private String cpname;
        private String khname;
        private String fzyd;
        private String you;
        private String cpno;
        /**
         * scdate and sctime are Strings here, while the same-named fields in
         * ScDeleteEntrustEntry.UsertrucksBean are typed Object. Moving a value from that bean into
         * this one therefore needs a cast.
         */
        private String scdate;
        private String sctime;
        private String state;
        private String deptno;
        private String url;
        private String khno;
        private String ddno;
        private String lurl;
        private String ytnum;
        private String yxdate;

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

        /**
         * id is the only primitive field in the bean, so an absent id reads 0 rather than null.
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
}
