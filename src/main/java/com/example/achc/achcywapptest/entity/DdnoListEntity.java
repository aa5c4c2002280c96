/*
 * Gson target for the order number list reply. Each entry pairs an order number with a product
 * name, and a missing key leaves its field at 0 or null.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the order number list query: code, msg and the list of order numbers.
 */
public class DdnoListEntity {

    private int code;
    private String msg;
    /**
     * Null when the reply has no ddnolist key and empty when the reply sends an empty array, so
     * readers must handle both cases.
     */
    private List<DdnoBean> ddnolist;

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

    public List<DdnoBean> getDdnolist() {
        return ddnolist;
    }

    public void setDdnolist(List<DdnoBean> ddnolist) {
        this.ddnolist = ddnolist;
    }

    /**
     * Static nested, so Gson can build it without an outer instance.
     */
    public static class DdnoBean {

        private String ddno;
        private String cpname;

        public String getDdno() {
            return ddno;
        }

        public void setDdno(String ddno) {
            this.ddno = ddno;
        }

        public String getCpname() {
            return cpname;
        }

        public void setCpname(String cpname) {
            this.cpname = cpname;
        }
    }
}
