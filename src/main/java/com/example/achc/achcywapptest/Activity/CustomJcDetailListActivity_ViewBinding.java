/*
 * Looks up the detail screen's toolbar parts, summary text views and expandable list by id and
 * type, and assigns them to the activity's fields; unbind sets the same fields back to null. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. Any missing id or wrong view type fails at once with a message naming the field.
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

public class CustomJcDetailListActivity_ViewBinding implements Unbinder {
  private CustomJcDetailListActivity target;

  public CustomJcDetailListActivity_ViewBinding(CustomJcDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomJcDetailListActivity_ViewBinding(CustomJcDetailListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvJccustomname = Utils.findRequiredViewAsType(source, R.id.tv_jccustomname, "field 'tvJccustomname'", TextView.class);
    target.tvKkd = Utils.findRequiredViewAsType(source, R.id.tv_kkd, "field 'tvKkd'", TextView.class);
    target.tvYkwt = Utils.findRequiredViewAsType(source, R.id.tv_ykwt, "field 'tvYkwt'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    CustomJcDetailListActivity target = this.target;
    // A second unbind throws, because the first one dropped the target; each binding object can
    // therefore be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that still reads these fields gets null instead of a view from the old
    // layout.
    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvJccustomname = null;
    target.tvKkd = null;
    target.tvYkwt = null;
    target.lv = null;
  }
}
