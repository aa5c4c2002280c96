/*
 * Binds the view fields of OrderDescActivity to views looked up by id under a root view, and
 * clears them again when unbind is called. The one-argument constructor takes the activity
 * window's decor view as the root and delegates to the two-argument constructor, which fills every
 * field in one pass. unbind nulls the same fields and drops the stored target, so each binding can
 * be cleared once and a second call throws.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;

public class OrderDescActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private OrderDescActivity target;

  /**
   * Uses the whole window's decor view as the search root, so every id below must exist somewhere
   * in the activity's content.
   */
  public OrderDescActivity_ViewBinding(OrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field must be declared in OrderDescActivity and be at least package-visible, because it
   * is assigned directly on the target rather than through a setter.
   */
  public OrderDescActivity_ViewBinding(OrderDescActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, Utils throws, and the quoted field name goes into the error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ddno = Utils.findRequiredViewAsType(source, R.id.ddno, "field 'ddno'", TextView.class);
    target.yydw = Utils.findRequiredViewAsType(source, R.id.yydw, "field 'yydw'", TextView.class);
    target.khmc = Utils.findRequiredViewAsType(source, R.id.khmc, "field 'khmc'", TextView.class);
    target.khdh = Utils.findRequiredViewAsType(source, R.id.khdh, "field 'khdh'", TextView.class);
    target.cpmc = Utils.findRequiredViewAsType(source, R.id.cpmc, "field 'cpmc'", TextView.class);
    target.cpbh = Utils.findRequiredViewAsType(source, R.id.cpbh, "field 'cpbh'", TextView.class);
    target.zydd = Utils.findRequiredViewAsType(source, R.id.zydd, "field 'zydd'", TextView.class);
    target.ytsl = Utils.findRequiredViewAsType(source, R.id.ytsl, "field 'ytsl'", EditText.class);
    target.ktch = Utils.findRequiredViewAsType(source, R.id.ktch, "field 'ktch'", EditText.class);
    target.thry = Utils.findRequiredViewAsType(source, R.id.thry, "field 'thry'", EditText.class);
    target.klwtd = Utils.findRequiredViewAsType(source, R.id.klwtd, "field 'klwtd'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.lwYtsl = Utils.findRequiredViewAsType(source, R.id.lw_ytsl, "field 'lwYtsl'", LinearLayout.class);
    target.llKtch = Utils.findRequiredViewAsType(source, R.id.ll_ktch, "field 'llKtch'", LinearLayout.class);
    target.copysl = Utils.findRequiredViewAsType(source, R.id.copysl, "field 'copysl'", EditText.class);
    target.lwCopysl = Utils.findRequiredViewAsType(source, R.id.lw_copysl, "field 'lwCopysl'", LinearLayout.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.ydddno = Utils.findRequiredViewAsType(source, R.id.ydddno, "field 'ydddno'", Spinner.class);
    target.yddd = Utils.findRequiredViewAsType(source, R.id.yddd, "field 'yddd'", EditText.class);
    target.btnXzyddd = Utils.findRequiredViewAsType(source, R.id.btn_xzyddd, "field 'btnXzyddd'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released.
    OrderDescActivity target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be released with the activity; any code that touches
    // these fields after unbind will see null.
    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.ddno = null;
    target.yydw = null;
    target.khmc = null;
    target.khdh = null;
    target.cpmc = null;
    target.cpbh = null;
    target.zydd = null;
    target.ytsl = null;
    target.ktch = null;
    target.thry = null;
    target.klwtd = null;
    target.cancel = null;
    target.lwYtsl = null;
    target.llKtch = null;
    target.copysl = null;
    target.lwCopysl = null;
    target.beizhu = null;
    target.ydddno = null;
    target.yddd = null;
    target.btnXzyddd = null;
  }
}
