/*
 * Connects sixteen views of the WanglaimingxiActivity screen to its @BindView fields and
 * disconnects them again. The two-argument constructor looks each id up under a source view and
 * stores the result in the target field of the same name; unbind nulls the same sixteen fields.
 * ButterKnife.bind(this) in WanglaimingxiActivity.onCreate runs after setContentView, so the ids
 * already exist when they are looked up.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;

public class WanglaimingxiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  private WanglaimingxiActivity target;

  @UiThread
  public WanglaimingxiActivity_ViewBinding(WanglaimingxiActivity target) {
    // The decor view is the window's root, so every view from the content layout is found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WanglaimingxiActivity_ViewBinding(WanglaimingxiActivity target, View source) {
    this.target = target;

    // Each call throws an exception naming the field if the id is absent under source or the view
    // has another class; tvStartdate is taken as TextView, while etStartdate and etEnddate are
    // EditText.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStartdate = Utils.findRequiredViewAsType(source, R.id.tv_startdate, "field 'tvStartdate'", TextView.class);
    target.tvEnddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tvEnddate'", TextView.class);
    target.etStartdate = Utils.findRequiredViewAsType(source, R.id.et_startdate, "field 'etStartdate'", EditText.class);
    target.btnstartdate = Utils.findRequiredViewAsType(source, R.id.btnstartdate, "field 'btnstartdate'", ImageButton.class);
    target.etEnddate = Utils.findRequiredViewAsType(source, R.id.et_enddate, "field 'etEnddate'", EditText.class);
    target.btnenddate = Utils.findRequiredViewAsType(source, R.id.btnenddate, "field 'btnenddate'", ImageButton.class);
    target.etBonus1 = Utils.findRequiredViewAsType(source, R.id.et_bonus1, "field 'etBonus1'", TextView.class);
    target.tvCustomN = Utils.findRequiredViewAsType(source, R.id.tv_customN, "field 'tvCustomN'", TextView.class);
    // etCustomN and etMail are bound as EditText; the activity's initial() then makes both
    // non-focusable.
    target.etCustomN = Utils.findRequiredViewAsType(source, R.id.et_customN, "field 'etCustomN'", EditText.class);
    target.btnXz1 = Utils.findRequiredViewAsType(source, R.id.btn_xz1, "field 'btnXz1'", ImageButton.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    target.btFasong = Utils.findRequiredViewAsType(source, R.id.bt_fasong, "field 'btFasong'", Button.class);
  }

  @Override
  public void unbind() {
    WanglaimingxiActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer holds references to the
    // views.
    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvStartdate = null;
    target.tvEnddate = null;
    target.etStartdate = null;
    target.btnstartdate = null;
    target.etEnddate = null;
    target.btnenddate = null;
    target.etBonus1 = null;
    target.tvCustomN = null;
    target.etCustomN = null;
    target.btnXz1 = null;
    target.etMail = null;
    target.btFasong = null;
  }
}
