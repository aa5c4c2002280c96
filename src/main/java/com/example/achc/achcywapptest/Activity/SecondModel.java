package com.example.achc.achcywapptest.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:可展开列表的第二级数据
 */
public class SecondModel {
    private boolean check;
    private String title;
    private String rightdata;
    private String carnumber;
    /**
     * Starts as an empty list and has no setter, so it is never null and callers add to it
     * directly.
     */
    private List<ThirdModel> listThirdModel = new ArrayList<ThirdModel>();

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

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public List<ThirdModel> getListThirdModel() {
        return listThirdModel;
    }
}
