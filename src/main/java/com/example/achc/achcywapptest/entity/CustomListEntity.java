package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Holds a status code, a message and a list of CustomersBean rows, each a flat set of String and
 * int fields with one getter and setter apiece. The list is stored and returned as the same
 * reference, so edits made through getCustomers show up in this object. The accessors only hold
 * values; none of them checks or converts anything.
 */
public class CustomListEntity {

    private String msg;
    private int code;
    /**
     * Null until setCustomers is called, so a loop over getCustomers needs a null check; an empty
     * list and a missing one are different states here.
     */
    private List<CustomersBean> customers;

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

    public List<CustomersBean> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomersBean> customers) {
        this.customers = customers;
    }

    /**
     * Static nested, so rows can be created on their own; every String field starts as null, and
     * the accessors appear in a different order from the fields, which has no effect on behaviour.
     */
    public static class CustomersBean {

        private String pernr_no;
        private String vkorg;
        private String pernr_name;
        /**
         * Both int fields here default to 0, so a row whose id or user_id was never set reads the
         * same as one set to 0.
         */
        private int id;
        private String cust_no;
        private String cust_name;
        private int user_id;
        private String p_oblig;
        private String p_sauft;
        private String p_bukrs;
        /**
         * Kept as a String like the other p_ fields, so any numeric comparison first needs
         * parsing, and a null or empty value would make Integer.parseInt or Double.parseDouble
         * throw.
         */
        private String p_klimk;
        private String p_butxt;

        public String getP_sauft() {
            return p_sauft;
        }

        public void setP_sauft(String p_sauft) {
            this.p_sauft = p_sauft;
        }

        public String getP_klimk() {
            return p_klimk;
        }

        public void setP_klimk(String p_klimk) {
            this.p_klimk = p_klimk;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getCust_no() {
            return cust_no;
        }

        public void setCust_no(String cust_no) {
            this.cust_no = cust_no;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getP_bukrs() {
            return p_bukrs;
        }

        public void setP_bukrs(String p_bukrs) {
            this.p_bukrs = p_bukrs;
        }

        public String getP_butxt() {
            return p_butxt;
        }

        public void setP_butxt(String p_butxt) {
            this.p_butxt = p_butxt;
        }

        public String getP_oblig() {
            return p_oblig;
        }

        public void setP_oblig(String p_oblig) {
            this.p_oblig = p_oblig;
        }

        public String getPernr_name() {
            return pernr_name;
        }

        public void setPernr_name(String pernr_name) {
            this.pernr_name = pernr_name;
        }

        public String getPernr_no() {
            return pernr_no;
        }

        public void setPernr_no(String pernr_no) {
            this.pernr_no = pernr_no;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getVkorg() {
            return vkorg;
        }

        public void setVkorg(String vkorg) {
            this.vkorg = vkorg;
        }
    }
}
