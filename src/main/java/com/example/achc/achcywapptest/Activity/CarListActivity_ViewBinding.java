/*
 * Fills CarListActivity's package-private view fields by id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. Each lookup throws if the id
 * is missing or the view has another type, so binding has to come after setContentView, which is
 * the order CarListActivity.onCreate uses.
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

public class CarListActivity_ViewBinding implements Unbinder {
  private CarListActivity target;

  public CarListActivity_ViewBinding(CarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(CarListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCarlist = Utils.findRequiredViewAsType(source, R.id.tv_carlist, "field 'tvCarlist'", XListView.class);
    target.tvNodata2 = Utils.findRequiredViewAsType(source, R.id.tv_nodata2, "field 'tvNodata2'", TextView.class);
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvCarlist = null;
    target.tvNodata2 = null;
  }
}
