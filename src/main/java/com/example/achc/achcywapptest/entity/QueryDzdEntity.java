/*
 * Holds a list of DzdBean records and can return it in reverse order. Each DzdBean is built
 * through its three-argument constructor. Two DzdBean objects compare equal when their hutou and
 * yearmonth match.
 */
package com.example.achc.achcywapptest.entity;

import java.util.ArrayList;
import java.util.List;

public class QueryDzdEntity {

    private List<DzdBean> dzds;

    public List<DzdBean> getDzds() {
        return dzds;
    }

    public void setDzds(List<DzdBean> dzds) {
        this.dzds = dzds;
    }
    /**
     * Walks dzds from the last index down to 0 into a new ArrayList. For [a, b, c] it returns [c,
     * b, a] and leaves dzds unchanged. A null or empty dzds is returned itself rather than copied.
     */
    public List<DzdBean> getReverseDzds() {
        if(dzds == null || dzds.isEmpty()) return dzds;
        List<DzdBean> list = new ArrayList<>();
        for (int i = dzds.size() - 1; i >= 0; i--) {
            list.add(dzds.get(i));
        }
        return list;
    }
    public static class DzdBean {

        private String khno;
        private String hutou;
        private String yearmonth;

        public DzdBean(String khno, String hutou, String yearmonth) {
            this.khno = khno;
            this.hutou = hutou;
            this.yearmonth = yearmonth;
        }

        public String getKhno() {
            return khno;
        }

        public void setKhno(String khno) {
            this.khno = khno;
        }

        public String getHutou() {
            return hutou;
        }

        public void setHutou(String hutou) {
            this.hutou = hutou;
        }

        public String getYearmonth() {
            return yearmonth;
        }

        public void setYearmonth(String yearmonth) {
            this.yearmonth = yearmonth;
        }

        // Equality ignores khno; only hutou and yearmonth are compared.
        @Override
        public boolean equals(Object obj) {
            // Any object that is not a DzdBean, including null, skips this branch and returns
            // false.
            if(obj instanceof  DzdBean){
                DzdBean target = (DzdBean)obj;
                if(this.hutou.equals(target.getHutou()) &&
                        this.yearmonth.equals(target.getYearmonth())){
                    return true;
                }
            }
            return false;
        }
    }
}
