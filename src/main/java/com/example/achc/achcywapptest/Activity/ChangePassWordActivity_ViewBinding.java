/*
 * Binds ChangePassWordActivity's eleven package-private view fields by id and sets them to null on
 * unbind. The one-argument constructor searches the activity window's decor view. Each lookup
 * throws when the id is absent, and the typed lookups also throw when the view has another class.
 * The activity's onCreate runs the binding right after setContentView and before initial() reads
 * etPhone, so the fields are filled before they are used.
 */
package com.example.achc.achcywapptest.Activity;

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

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.checkNewPassword = Utils.findRequiredViewAsType(source, R.id.check_new_password, "field 'checkNewPassword'", EditText.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", Button.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    // This lookup is untyped because the field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etGetyam = Utils.findRequiredViewAsType(source, R.id.et_getyam, "field 'etGetyam'", Button.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.newPassword = null;
    target.checkNewPassword = null;
    target.change = null;
    target.etPhone = null;
    target.view = null;
    target.etGetyam = null;
    target.etYzm = null;
  }
}
