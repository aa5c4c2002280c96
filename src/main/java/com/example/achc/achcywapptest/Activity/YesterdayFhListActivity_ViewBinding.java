/*
 * Binds eight views by id from the activity's layout into its package-visible fields, and nulls
 * them again on unbind. The binding must be created after setContentView, and unbind may be called
 * only once.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;

public class YesterdayFhListActivity_ViewBinding implements Unbinder {
  private YesterdayFhListActivity target;

  public YesterdayFhListActivity_ViewBinding(YesterdayFhListActivity target) {
    // Uses the window's decor view as the search root, so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public YesterdayFhListActivity_ViewBinding(YesterdayFhListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted string names the field in that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    target.tvCustomname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tvCustomname'", TextView.class);
    target.tvYesterdayfhdate = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayfhdate, "field 'tvYesterdayfhdate'", TextView.class);
    target.tvYesterdayfhnum = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayfhnum, "field 'tvYesterdayfhnum'", TextView.class);
  }

  @Override
  public void unbind() {
    YesterdayFhListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used; the fields below are then nulled
    // through the local copy.
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.lv = null;
    target.tvCustomname = null;
    target.tvYesterdayfhdate = null;
    target.tvYesterdayfhnum = null;
  }
}
