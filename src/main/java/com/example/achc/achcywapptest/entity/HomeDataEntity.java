/*
 * Gson target for the home figures reply: a code and message plus a list of OrderBean summaries,
 * each holding four string values.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the home figures query: code, msg and a list of order summaries.
 */
public class HomeDataEntity {

    private int code;
    private String msg;
    /**
     * A list, so the reply can carry several summaries; it is null when the key is absent.
     */
    private List<OrderBean> order;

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

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    public static class OrderBean {

        /**
         * All four values are kept as strings exactly as the JSON sends them, so any arithmetic
         * needs parsing first. Gson also accepts a JSON number into a String field.
         */
        private String klimk;
        private String d_fkimg;
        private String m_fkimg;
        private String sauft;

        public String getKlimk() {
            return klimk;
        }

        public void setKlimk(String klimk) {
            this.klimk = klimk;
        }

        public String getD_fkimg() {
            return d_fkimg;
        }

        public void setD_fkimg(String d_fkimg) {
            this.d_fkimg = d_fkimg;
        }

        public String getM_fkimg() {
            return m_fkimg;
        }

        public void setM_fkimg(String m_fkimg) {
            this.m_fkimg = m_fkimg;
        }

        public String getSauft() {
            return sauft;
        }

        public void setSauft(String sauft) {
            this.sauft = sauft;
        }
    }
}
