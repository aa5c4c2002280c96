/*
 * Connects eight views of an UpdateDeliveryActivity screen to that activity's fields, and later
 * disconnects them. The constructor looks each view up by id under a source view and stores it in
 * the field of the same name; unbind sets the same eight fields back to null. It has to run after
 * the activity's layout is set, because the ids are searched in the view tree that exists at that
 * moment.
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

public class UpdateDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to spot a second call.
   */
  private UpdateDeliveryActivity target;

  @UiThread
  public UpdateDeliveryActivity_ViewBinding(UpdateDeliveryActivity target) {
    // The decor view is the window's root, so every id in the set layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDeliveryActivity_ViewBinding(UpdateDeliveryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another class; etBonus1 and etBonus2 are taken as TextView, etPlace as EditText.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBonus1 = Utils.findRequiredViewAsType(source, R.id.et_bonus1, "field 'etBonus1'", TextView.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.bdExpectedplace = Utils.findRequiredViewAsType(source, R.id.bd_expectedplace, "field 'bdExpectedplace'", Button.class);
    target.etBonus2 = Utils.findRequiredViewAsType(source, R.id.et_bonus2, "field 'etBonus2'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDeliveryActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.etBonus1 = null;
    target.etPlace = null;
    target.bdExpectedplace = null;
    target.etBonus2 = null;
  }
}
