/*
 * Holds a status code and message, the top-level strings beizhu, kunnr, bukrs and ym, and a
 * three-level tree of detail rows. Each DetailsBean has data, title and a list of SubprojectBean,
 * and each of those has subdata, subtitle and a further list of NextsubprojectBean holding
 * nextsubdata and nexttitle. Every level is reached only through the getter of the level above.
 * Each list stays null until its setter runs, so a reader walking the tree has to check each list
 * before looping over it.
 */
package com.example.achc.achcywapptest.entity;

import java.util.List;

public class DuizhangdanEntity {

    private int code;
    private String beizhu;
    private String kunnr;
    private String msg;
    private String bukrs;
    private String ym;
    private List<DetailsBean> details;

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBukrs() {
        return bukrs;
    }

    public void setBukrs(String bukrs) {
        this.bukrs = bukrs;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public String getYm() {
        return ym;
    }

    public void setYm(String ym) {
        this.ym = ym;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Static nested, like its inner classes, so each level can be created on its own and attached
     * to its parent later through the matching setter.
     */
    public static class DetailsBean {

        private String data;
        private String title;
        private List<SubprojectBean> subproject;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SubprojectBean> getSubproject() {
            return subproject;
        }

        public void setSubproject(List<SubprojectBean> subproject) {
            this.subproject = subproject;
        }

        public static class SubprojectBean {

            private String subdata;
            private String subtitle;

            /**
             * For example
             * getDetails().get(0).getSubproject().get(2).getNextsubproject().get(0).getNexttitle()
             * reads the first innermost title under the third subproject of the first detail; an
             * unset list anywhere on that path throws NullPointerException.
             */
            private List<NextsubprojectBean> nextsubproject;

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

            public List<NextsubprojectBean> getNextsubproject() {
                return nextsubproject;
            }

            public void setNextsubproject(List<NextsubprojectBean> nextsubproject) {
                this.nextsubproject = nextsubproject;
            }

            /**
             * The deepest level; it has no list of its own, so the tree ends here.
             */
            public static class NextsubprojectBean {

                private String nextsubdata;
                private String nexttitle;

                public String getNextsubdata() {
                    return nextsubdata;
                }

                public void setNextsubdata(String nextsubdata) {
                    this.nextsubdata = nextsubdata;
                }

                public String getNexttitle() {
                    return nexttitle;
                }

                public void setNexttitle(String nexttitle) {
                    this.nexttitle = nexttitle;
                }
            }
        }
    }
}
