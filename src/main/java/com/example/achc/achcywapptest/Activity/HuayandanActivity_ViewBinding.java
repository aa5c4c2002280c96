/*
 * Connects HuayandanActivity's view fields to its layout and later releases them. The constructor
 * looks up each view by id in source, checks it against the expected class, and stores it on the
 * target; unbind clears every field again. The one-argument constructor searches the activity's
 * whole window, so the content view must already be set when binding runs. Each binding can be
 * released only once.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.view.XListView;

public class HuayandanActivity_ViewBinding implements Unbinder {
  private HuayandanActivity target;

  public HuayandanActivity_ViewBinding(HuayandanActivity target) {
    // The decor view is the root of the window, so every view in the activity's content can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public HuayandanActivity_ViewBinding(HuayandanActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another class, so the layout must hold all fourteen views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCustomN = Utils.findRequiredViewAsType(source, R.id.tv_customN, "field 'tvCustomN'", TextView.class);
    target.etCustomN = Utils.findRequiredViewAsType(source, R.id.et_customN, "field 'etCustomN'", EditText.class);
    target.btnXz1 = Utils.findRequiredViewAsType(source, R.id.btn_xz1, "field 'btnXz1'", ImageButton.class);
    target.etStartdate = Utils.findRequiredViewAsType(source, R.id.et_startdate, "field 'etStartdate'", EditText.class);
    target.btnstartdate = Utils.findRequiredViewAsType(source, R.id.btnstartdate, "field 'btnstartdate'", ImageButton.class);
    target.etEnddate = Utils.findRequiredViewAsType(source, R.id.et_enddate, "field 'etEnddate'", EditText.class);
    target.btnenddate = Utils.findRequiredViewAsType(source, R.id.btnenddate, "field 'btnenddate'", ImageButton.class);
    target.btSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'btSearch'", Button.class);
    target.tvSelview = Utils.findRequiredViewAsType(source, R.id.tv_selview, "field 'tvSelview'", XListView.class);
    // The field name and the id differ here: radioGroup is filled from R.id.radioGroupflag.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroupflag, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HuayandanActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be collected even while the activity object is still
    // alive.
    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvCustomN = null;
    target.etCustomN = null;
    target.btnXz1 = null;
    target.etStartdate = null;
    target.btnstartdate = null;
    target.etEnddate = null;
    target.btnenddate = null;
    target.btSearch = null;
    target.tvSelview = null;
    target.radioGroup = null;
  }
}
