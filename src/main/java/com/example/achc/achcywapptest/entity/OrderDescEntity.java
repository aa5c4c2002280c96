/*
 * Gson target for the order detail reply, read only through getters. Gson fills the private fields
 * directly by matching names, so no setters are needed.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

/**
 * Reply to the order detail query (sap/ZWTSD_GET_ORDERS_KUNNR): code, msg and the order.
 */
public class OrderDescEntity {

    private int code;
    private String msg;
    /**
     * A list even when only one order comes back; a missing key leaves it null.
     */
    private List<OrderBean> order;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    /**
     * Every value is a String, including the amount in open, so the JSON text is kept as sent.
     */
    public static class OrderBean {
        /// 订单号、销售组织、客户编号、客户名称、物料号、物料名称、装运点、预达地点、未开数量
        private String vbeln;
        private String vkorg;
        private String kunnr;
        private String name1;
        private String matnr;
        private String maktx;
        private String vstel;
        private String yddd;
        /**
         * open is a legal Java identifier, so it maps straight to an open key without any rename.
         */
        private String open;

        public String getVbeln() {
            return vbeln;
        }

        public String getVkorg() {
            return vkorg;
        }

        public String getKunnr() {
            return kunnr;
        }

        public String getName1() {
            return name1;
        }

        public String getMatnr() {
            return matnr;
        }

        public String getMaktx() {
            return maktx;
        }

        public String getVstel() {
            return vstel;
        }

        public String getYddd() {
            return yddd;
        }

        public String getOpen() {
            return open;
        }
    }
}
