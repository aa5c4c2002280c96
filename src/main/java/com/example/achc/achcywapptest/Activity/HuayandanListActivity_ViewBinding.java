/*
 * Connects HuayandanListActivity's eight view fields to its layout. The constructor finds each
 * view by id in source, checks its type and stores it on the target. unbind clears the fields and
 * throws on a second call. HuayandanListActivity.onCreate relies on this having run, because it
 * writes to tvCustnameorder, title1 and title2 right after ButterKnife.bind.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.view.XListView;

public class HuayandanListActivity_ViewBinding implements Unbinder {
  private HuayandanListActivity target;

  public HuayandanListActivity_ViewBinding(HuayandanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuayandanListActivity_ViewBinding(HuayandanListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the view has
    // another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderlist = Utils.findRequiredViewAsType(source, R.id.tv_orderlist, "field 'tvOrderlist'", XListView.class);
    target.tvCustnameorder = Utils.findRequiredViewAsType(source, R.id.tv_custnameorder, "field 'tvCustnameorder'", TextView.class);
    // title1 and title2 come from the column headers tv_title_1 and tv_title_2 in the activity
    // layout. Detail rows also use a tv_title_2, but they look it up in their own inflated view.
    target.title1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'title2'", TextView.class);
  }

  @Override
  public void unbind() {
    HuayandanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvOrderlist = null;
    target.tvCustnameorder = null;
    target.title1 = null;
    target.title2 = null;
  }
}
