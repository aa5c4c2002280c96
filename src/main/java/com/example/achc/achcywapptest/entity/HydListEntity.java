/*
 * Holds a result made of an integer code, a message and a list of HydBean records. It also has
 * three nested models that arrange HydBean records into a three-level tree.
 * FixedTestSheetDataModel holds a packTypes list of FixedTestSheetPackTypesDataModel, each of
 * those holds a details list of FixedTestSheetDetailsDataModel, and each leaf pairs four strings
 * with one HydBean. Nothing in this class builds that tree from huayandan, so every level is
 * filled only through its setters. Getters hand back the stored reference rather than a copy, so
 * editing a returned list edits the entity's own list.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class HydListEntity {

    /**
     * Reads 0 until setCode is called, and no value is checked or mapped here.
     */
    private int code;
    private String msg;
    /**
     * Null until setHuayandan runs, so a caller has to check for null before iterating.
     */
    private List<HydBean> huayandan;

    /**
     * Leaf of the tree. Its four strings sit beside the HydBean and are not derived from any of
     * its fields.
     */
    public static class FixedTestSheetDetailsDataModel {
        /**
         * These fields have package-private access with no starting value, so code in the same
         * package can read them without the accessors, and they read null until set.
         */
        String str1,str2,str3,str4;
        /**
         * Holds the same instance that was passed to setTestsheet, so one record can appear in
         * several leaves and a change to it shows in all of them.
         */
        HydBean testsheet;

        public HydBean getTestsheet() {
            return testsheet;
        }

        public void setTestsheet(HydBean testsheet) {
            this.testsheet = testsheet;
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
    }
    //包装种类
    public static class FixedTestSheetPackTypesDataModel{
        /// 包装种类标题
        String titlePackType;

        /**
         * Null by default. A pack type whose list was never set returns null, while one given an
         * empty list returns that empty list.
         */
        List<FixedTestSheetDetailsDataModel> details;

        public String getTitlePackType() {
            return titlePackType;
        }

        public void setTitlePackType(String titlePackType) {
            this.titlePackType = titlePackType;
        }

        public List<FixedTestSheetDetailsDataModel> getDetails() {
            return details;
        }

        public void setDetails(List<FixedTestSheetDetailsDataModel> details) {
            this.details = details;
        }
    }
    //剂型
    public static class FixedTestSheetDataModel {

        String titleLevel1;//剂型

        /**
         * Each entry is a second-level node whose details list holds the leaves. This field is
         * null until setPackTypes is called.
         */
        List<FixedTestSheetPackTypesDataModel> packTypes;
        public String getTitleLevel1() {
            return titleLevel1;
        }

        public void setTitleLevel1(String titleLevel1) {
            this.titleLevel1 = titleLevel1;
        }

        public List<FixedTestSheetPackTypesDataModel> getPackTypes() {
            return packTypes;
        }

        public void setPackTypes(List<FixedTestSheetPackTypesDataModel> packTypes) {
            this.packTypes = packTypes;
        }
    }

    /**
     * One record of the huayandan list and also the payload of each leaf. Its id is a primitive
     * int that reads 0 when never set, while every String field reads null.
     */
    public static class HydBean {

        private int id;
        private String outno;
        private String khno;
        private String cpname;
        private String stnum;
        private String yddd;
        private String deptno;
        private String applydate;
        private String file7;
        private String file28;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOutno() {
            return outno;
        }

        public void setOutno(String outno) {
            this.outno = outno;
        }

        public String getKhno() {
            return khno;
        }

        public void setKhno(String khno) {
            this.khno = khno;
        }

        public String getCpname() {
            return cpname;
        }

        public void setCpname(String cpname) {
            this.cpname = cpname;
        }

        public String getStnum() {
            return stnum;
        }

        public void setStnum(String stnum) {
            this.stnum = stnum;
        }

        public String getYddd() {
            return yddd;
        }

        public void setYddd(String yddd) {
            this.yddd = yddd;
        }

        public String getDeptno() {
            return deptno;
        }

        public void setDeptno(String deptno) {
            this.deptno = deptno;
        }

        public String getApplydate() {
            return applydate;
        }

        public void setApplydate(String applydate) {
            this.applydate = applydate;
        }

        public String getFile7() {
            return file7;
        }

        public void setFile7(String file7) {
            this.file7 = file7;
        }

        public String getFile28() {
            return file28;
        }

        public void setFile28(String file28) {
            this.file28 = file28;
        }
    }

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
}
