/*
 * Gson target for the delivery place list reply: a code and message plus place entries.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the delivery place list query: code, msg and the list of places.
 */
public class YdddListEntity {

    private int code;
    private String msg;
    private List<YdddBean> ydddlist;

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

    public List<YdddBean> getYdddlist() {
        return ydddlist;
    }

    public void setYdddlist(List<YdddBean> ydddlist) {
        this.ydddlist = ydddlist;
    }

    public static class YdddBean {

        /**
         * id is a String here, unlike the int ids in the truck and person lists, so a numeric JSON
         * id is kept in its text form.
         */
        private String id;
        private String yddd;

        /**
         * id has only a getter, because Gson sets it by reflection.
         */
        public String getId() {
            return id;
        }

        public String getYddd() {
            return yddd;
        }

        public void setYddd(String yddd) {
            this.yddd = yddd;
        }
    }
}
