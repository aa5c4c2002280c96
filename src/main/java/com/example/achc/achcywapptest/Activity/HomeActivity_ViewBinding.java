/*
 * Connects HomeActivity's annotated view fields to views in its layout and can clear them again.
 */
package com.example.achc.achcywapptest.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * With no explicit root, views are looked up from the activity window's decor view.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each field is found by id and cast to the declared widget type; the quoted field name is
    // used in the error if the lookup fails.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rbFunction = Utils.findRequiredViewAsType(source, R.id.rb_function, "field 'rbFunction'", RadioButton.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RadioButton.class);
    target.rbSetting = Utils.findRequiredViewAsType(source, R.id.rb_setting, "field 'rbSetting'", RadioButton.class);
    target.mainRadio = Utils.findRequiredViewAsType(source, R.id.main_radio, "field 'mainRadio'", RadioGroup.class);
  }

  /**
   * Nulls every bound field; a second call throws because the target was already released.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.rbFunction = null;
    target.message = null;
    target.rbSetting = null;
    target.mainRadio = null;
  }
}
