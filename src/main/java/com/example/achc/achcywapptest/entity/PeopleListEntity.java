/*
 * Gson target for the bound person list reply; each entry holds an id, a name and a number, filled
 * by matching JSON keys.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the bound person list query: code, msg and the list of persons.
 */
public class PeopleListEntity {

    private int code;
    private String msg;
    /**
     * SendOrderDescActivity reads this list only when code is 1 and takes only phone_name from
     * each entry, for the spinner.
     */
    private List<UserphonesBean> userphones;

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

    public List<UserphonesBean> getUserphones() {
        return userphones;
    }

    public void setUserphones(List<UserphonesBean> userphones) {
        this.userphones = userphones;
    }

    public static class UserphonesBean {

        /**
         * A missing id key leaves 0, which looks the same as a real id of 0.
         */
        private int id;
        private String phone_name;
        private String phone_no;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone_name() {
            return phone_name;
        }

        public void setPhone_name(String phone_name) {
            this.phone_name = phone_name;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }
    }
}
