/*
 * Connects QueryFhListActivity's annotated view fields to views in a layout and later clears them.
 * The one-argument constructor uses the activity window's decor view, so the content view must
 * already be set. Lookups throw if a view is missing or has the wrong type, and unbind nulls every
 * field once.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.view.XListView;

/**
 * 客户发货查询界面
 */
public class QueryFhListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses it to detect a second call.
     */
    private QueryFhListActivity target;

    @UiThread
    public QueryFhListActivity_ViewBinding(QueryFhListActivity target) {
        // Uses the window's decor view as the search root, so setContentView must run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryFhListActivity_ViewBinding(QueryFhListActivity target, View source) {
        this.target = target;

        // Each lookup searches the source view by id and throws IllegalStateException, naming the
        // field in the message, if the view is absent or is not of the given class.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvHistoryfh = Utils.findRequiredViewAsType(source, R.id.tv_historyfh, "field 'tvHistoryfh'", TextView.class);
        target.tvYesfh = Utils.findRequiredViewAsType(source, R.id.tv_yesfh, "field 'tvYesfh'", TextView.class);
        target.tvMonthfh = Utils.findRequiredViewAsType(source, R.id.tv_monthfh, "field 'tvMonthfh'", TextView.class);
        target.tvListview = Utils.findRequiredViewAsType(source, R.id.tv_listview, "field 'tvListview'", XListView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.tvCurrentdate = Utils.findRequiredViewAsType(source, R.id.tv_currentdate, "field 'tvCurrentdate'", TextView.class);
    }

    @Override
    public void unbind() {
        QueryFhListActivity target = this.target;
        // A second unbind fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.back = null;
        target.toolbarTitle = null;
        target.toolbarRightFrame = null;
        target.toolbar = null;
        target.tvHistoryfh = null;
        target.tvYesfh = null;
        target.tvMonthfh = null;
        target.tvListview = null;
        target.tvNodata = null;
        target.tvCurrentdate = null;
    }
}
