/*
 * Holds one group row of the expandable lists: a title, a right-hand text and the child
 * SecondModel rows. The child list stays null until setListSecondModel is called, and
 * ExpandListViewTwoAdapter treats null as having no children.
 */
package com.example.achc.achcywapptest.Activity;

import java.util.List;

/**
 * 描述:可展开列表的第一级数据
 */
public class FirstModel {
    private boolean check;
    private String title;
    private String rightdata;
    private List<SecondModel> listSecondModel;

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

    public List<SecondModel> getListSecondModel() {
        return listSecondModel;
    }

    public void setListSecondModel(List<SecondModel> listSecondModel) {
        this.listSecondModel = listSecondModel;
    }
}
