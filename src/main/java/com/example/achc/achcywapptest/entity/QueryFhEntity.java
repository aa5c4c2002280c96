/*
 * Gson target for the shipment reply. d_fkimg and m_fkimg appear twice: once as overall totals on
 * the outer object and once per customer in each OrdersBean. Gson fills each level from the JSON
 * object at the same depth.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the shipment query: code, msg, yesterday and month totals and per-customer orders.
 */
public class QueryFhEntity {

    private int code;
    private String msg;
    /**
     * Top-level totals kept as strings; they are separate fields from the per-customer ones with
     * the same names.
     */
    private String d_fkimg;
    private String m_fkimg;
    /**
     * Null when the reply has no orders key.
     */
    private List<OrdersBean> orders;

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

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean {

        /**
         * kunnr and cust_name identify the customer whose two figures follow; they are filled only
         * from keys inside each orders element.
         */
        private String kunnr;
        private String cust_name;
        private String d_fkimg;
        private String m_fkimg;

        public String getKunnr() {
            return kunnr;
        }

        public void setKunnr(String kunnr) {
            this.kunnr = kunnr;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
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
    }
}
