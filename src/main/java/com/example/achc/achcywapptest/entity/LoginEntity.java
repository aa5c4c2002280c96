package com.example.achc.achcywapptest.entity;

/**
 * 登录接口返回
 */
public class LoginEntity {
    private int code;
    private String msg;
    private String token;
    private String username;
    private String email;
    /**
     * The capital C must match the reply's key exactly, because Gson matches field names
     * case-sensitively.
     */
    private String Checkmessage;
    private String colour;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getCheckmessage() {
        return Checkmessage;
    }

    public String getColour() {
        return colour;
    }
}
