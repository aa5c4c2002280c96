/*
 * Plain holder for one third-level row of an expandable list: a checked flag, a title and a
 * right-hand text, read and written only through its accessors.
 */
package com.example.achc.achcywapptest.Activity;

/**
 * 描述:可展开列表的第三级数据
 */
public class ThirdModel {
    private boolean check;
    private String title;
    private String rightdata;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRightdata() {
        return rightdata;
    }

    public void setRightdata(String rightdata) {
        this.rightdata = rightdata;
    }
}
