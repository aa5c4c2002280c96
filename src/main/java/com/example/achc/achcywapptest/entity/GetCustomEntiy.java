/*
 * Holds four strings, khname, khdh, mobile and order, each with a getter and setter that store and
 * return the value unchanged; unlike the other holders in this package it has no code or msg
 * field.
 */
package com.example.achc.achcywapptest.entity;

public class GetCustomEntiy {
    private String khname;
    private String khdh;
    private String mobile;
    private String order;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getKhdh() {
        return khdh;
    }

    public void setKhdh(String khdh) {
        this.khdh = khdh;
    }

    public String getKhname() {
        return khname;
    }

    public void setKhname(String khname) {
        this.khname = khname;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
