/*
 * Flat holder for one feedback record: five phone-prefixed strings, khname, khnumber and mobile,
 * the yijian text, emailtime, and id, code and msg. Each method only returns or assigns one field,
 * with no validation, so empty or null values pass through unchanged and no call order is needed.
 */
package com.example.achc.achcywapptest.entity;

/**
 * 提交反馈意见
 */

public class YijianEntity {
    private String phoneapptype;
    private String phonedevicebrand;
    private String phonesystemmodel;
    private String phonesystemversion;
    private String khname;
    /**
     * emailtime is a plain String; no date format is parsed or enforced here.
     */
    private String emailtime;
    /**
     * id and code are the only int fields, so both read as 0 when never set, while every string
     * field starts null.
     */
    private int id;
    private int code;
    private String yijian;
    /**
     * phonesystemdevice is declared apart from the other four phone fields but behaves the same
     * way; field order has no effect.
     */
    private String phonesystemdevice;
    private String khnumber;
    /**
     * mobile is stored as given, so its format and length are not checked.
     */
    private String mobile;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getEmailtime() {
        return emailtime;
    }

    public void setEmailtime(String emailtime) {
        this.emailtime = emailtime;
    }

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

    public String getKhnumber() {
        return khnumber;
    }

    public void setKhnumber(String khnumber) {
        this.khnumber = khnumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPhoneapptype() {
        return phoneapptype;
    }

    public void setPhoneapptype(String phoneapptype) {
        this.phoneapptype = phoneapptype;
    }

    public String getPhonedevicebrand() {
        return phonedevicebrand;
    }

    public void setPhonedevicebrand(String phonedevicebrand) {
        this.phonedevicebrand = phonedevicebrand;
    }

    public String getPhonesystemdevice() {
        return phonesystemdevice;
    }

    public void setPhonesystemdevice(String phonesystemdevice) {
        this.phonesystemdevice = phonesystemdevice;
    }

    public String getPhonesystemmodel() {
        return phonesystemmodel;
    }

    public void setPhonesystemmodel(String phonesystemmodel) {
        this.phonesystemmodel = phonesystemmodel;
    }

    public String getPhonesystemversion() {
        return phonesystemversion;
    }

    public void setPhonesystemversion(String phonesystemversion) {
        this.phonesystemversion = phonesystemversion;
    }

    public String getYijian() {
        return yijian;
    }

    public void setYijian(String yijian) {
        this.yijian = yijian;
    }
}
