/*
 * Gson target for the truck list reply. Field names must match the JSON keys, and keys absent from
 * the reply leave code at 0 and msg and usertrucks at null.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the bound truck list query: code, msg and the list of trucks.
 */
public class CarListEntity {

    private int code;
    private String msg;
    /**
     * SendOrderDescActivity reads this list only when code is 1 and uses each truck_no as a
     * spinner entry.
     */
    private List<UsertrucksBean> usertrucks;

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

    public List<UsertrucksBean> getUsertrucks() {
        return usertrucks;
    }

    public void setUsertrucks(List<UsertrucksBean> usertrucks) {
        this.usertrucks = usertrucks;
    }

    public static class UsertrucksBean {

        /**
         * id has only a getter, because Gson fills it by reflection.
         */
        private int id;
        private String truck_no;

        public int getId() {
            return id;
        }

        public String getTruck_no() {
            return truck_no;
        }

        public void setTruck_no(String truck_no) {
            this.truck_no = truck_no;
        }
    }
}
