/*
 * Binds PeopleListActivity's toolbar, list and no-data fields to views found by id under a root,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, while
 * unbind nulls the same six fields and the target, so a second unbind throws.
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

public class PeopleListActivity_ViewBinding implements Unbinder {
  private PeopleListActivity target;

  public PeopleListActivity_ViewBinding(PeopleListActivity target) {
    // Delegates with the decor view as root, so the ids must exist anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleListActivity_ViewBinding(PeopleListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes Utils throw, and the quoted field name
    // appears in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPeoplelist = Utils.findRequiredViewAsType(source, R.id.tv_peoplelist, "field 'tvPeoplelist'", XListView.class);
    target.tvNodata2 = Utils.findRequiredViewAsType(source, R.id.tv_nodata2, "field 'tvNodata2'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleListActivity target = this.target;
    // After the first unbind the target is null, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvPeoplelist = null;
    target.tvNodata2 = null;
  }
}
