package com.example.achc.achcywapptest.entity;

/**
 * Reply to sending a statement of account request: code and msg only.
 */
public class WanglaimingxiEntity {

    /**
     * Gson fills these fields by name, so they must match the reply's keys.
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
