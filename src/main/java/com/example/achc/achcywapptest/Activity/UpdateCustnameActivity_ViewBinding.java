/*
 * Binds the seven view fields of UpdateCustnameActivity by resource id and later clears them. This
 * class is the code that fills the activity's unannotated fields. A missing id or a view of the
 * wrong type makes construction throw, and unbind works only once.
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

public class UpdateCustnameActivity_ViewBinding implements Unbinder {
  private UpdateCustnameActivity target;

  public UpdateCustnameActivity_ViewBinding(UpdateCustnameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and checks the widget class. For example, the view at R.id.pernr_name
   * must be an EditText.
   */
  public UpdateCustnameActivity_ViewBinding(UpdateCustnameActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pernrName = Utils.findRequiredViewAsType(source, R.id.pernr_name, "field 'pernrName'", EditText.class);
    target.custName = Utils.findRequiredViewAsType(source, R.id.cust_name, "field 'custName'", EditText.class);
    target.upCustname = Utils.findRequiredViewAsType(source, R.id.up_custname, "field 'upCustname'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateCustnameActivity target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same seven fields the constructor set, so the activity drops its view references.
    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.pernrName = null;
    target.custName = null;
    target.upCustname = null;
  }
}
