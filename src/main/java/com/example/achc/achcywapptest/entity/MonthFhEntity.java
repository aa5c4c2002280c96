/*
 * Holds a result made of a code, a message, four scalar strings and two lists of subtitle/subdata
 * pairs. DataDatesBean and MatnrBean have the same two string fields but are separate types, so a
 * list of one cannot be passed to the other list's setter. All values are stored and returned as
 * given, and lists are passed by reference.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class MonthFhEntity {

    private int code;
    private String msg;
    /**
     * Stored as a single string. Nothing here splits it or relates it to the entries of
     * data_dates.
     */
    private String dates;
    private String cust_name;
    private String fkimg;
    private String kunnr;
    private List<DataDatesBean> data_dates;
    private List<MatnrBean> matnr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getFkimg() {
        return fkimg;
    }

    public void setFkimg(String fkimg) {
        this.fkimg = fkimg;
    }

    public String getKunnr() {
        return kunnr;
    }

    public void setKunnr(String kunnr) {
        this.kunnr = kunnr;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDatesBean> getData_dates() {
        return data_dates;
    }

    public void setData_dates(List<DataDatesBean> data_dates) {
        this.data_dates = data_dates;
    }

    public List<MatnrBean> getMatnr() {
        return matnr;
    }

    public void setMatnr(List<MatnrBean> matnr) {
        this.matnr = matnr;
    }


    /**
     * A pair of strings with no link back to the outer entity. Both read null until they are set.
     */
    public static class DataDatesBean {

        private String subdata;
        private String subtitle;

        public String getSubdata() {
            return subdata;
        }

        public void setSubdata(String subdata) {
            this.subdata = subdata;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }

    /**
     * Has the same shape as DataDatesBean but is its own type, used only for the matnr list.
     */
    public static class MatnrBean {

        private String subdata;
        private String subtitle;

        public String getSubdata() {
            return subdata;
        }

        public void setSubdata(String subdata) {
            this.subdata = subdata;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
