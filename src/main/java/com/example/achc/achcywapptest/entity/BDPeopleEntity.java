package com.example.achc.achcywapptest.entity;

/**
 * Reply to binding or updating a person: code and msg only.
 */
public class BDPeopleEntity {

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
