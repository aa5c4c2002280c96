/*
 * Gson target for the server version reply, whose version object is nested, so its keys sit one
 * level down in the JSON. Fields are matched to JSON keys by name, so renaming a field stops it
 * from being filled.
 */
package com.example.achc.achcywapptest.entity;

/**
 * Reply to the server version query: code, msg and the version info object.
 */
public class GetServerVersion {

    private int code;
    private String msg;
    /**
     * Null when the reply has no version key, so it must be checked before any VersionBean value
     * is read.
     */
    private VersionBean version;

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

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public static class VersionBean {

        /**
         * v_number and v_diff are ints, so a fractional or non-numeric JSON value for either makes
         * the whole parse fail.
         */
        private int v_number;
        private String v_address;
        private String v_meno;
        private String v_connect;
        /**
         * A missing v_force key leaves false, and a missing v_number or v_diff leaves 0, so absent
         * data reads the same as an explicit false or zero.
         */
        private boolean v_force;
        private int v_diff;

        public int getV_number() {
            return v_number;
        }

        public void setV_number(int v_number) {
            this.v_number = v_number;
        }

        public String getV_address() {
            return v_address;
        }

        public void setV_address(String v_address) {
            this.v_address = v_address;
        }

        public String getV_meno() {
            return v_meno;
        }

        public void setV_meno(String v_meno) {
            this.v_meno = v_meno;
        }

        public String getV_connect() {
            return v_connect;
        }

        public void setV_connect(String v_connect) {
            this.v_connect = v_connect;
        }

        /**
         * Named with get rather than is; Gson reads fields directly, so the getter name does not
         * affect parsing.
         */
        public boolean getV_force() {
            return v_force;
        }

        public void setV_force(boolean v_force) {
            this.v_force = v_force;
        }

        public int getV_diff() {
            return v_diff;
        }

        public void setV_diff(int v_diff) {
            this.v_diff = v_diff;
        }
    }
}
