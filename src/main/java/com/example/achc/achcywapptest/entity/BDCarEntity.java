package com.example.achc.achcywapptest.entity;

/**
 * Reply to binding or updating a truck: code and msg only.
 */
public class BDCarEntity {

    private int code;
    private String msg;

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
}
