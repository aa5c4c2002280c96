package com.example.achc.achcywapptest.entity;

/**
 * Reply to a password change or customer name update: code and msg only.
 */
public class ChangePassWordEntity {

    /**
     * Shared by two different replies, so both must use the keys code and msg.
     */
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
