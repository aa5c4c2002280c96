/*
 * An ExpandableListView that measures itself to the full height of its rows instead of the height
 * offered by its parent.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 描述:嵌套在列表中使用的ExpandableListView，按内容的全部高度测量
 */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a size that still fits a MeasureSpec's size bits lets the list grow as tall
        // as its rows need. The top two bits hold the mode, hence the shift by 2.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
