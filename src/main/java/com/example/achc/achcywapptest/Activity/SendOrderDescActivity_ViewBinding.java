/*
 * Fills the view fields of a SendOrderDescActivity from its inflated layout, and later clears them
 * again. Each field is looked up by resource id under a root view and cast to the widget class it
 * expects. ButterKnife's Utils throws an exception naming the field if a view is missing or has
 * another type. The constructor must run after the activity's layout is set. unbind can succeed
 * only once, and it nulls the same fields so the activity no longer holds its views.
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

public class SendOrderDescActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SendOrderDescActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window content. The window must already hold the inflated layout.
   */
  public SendOrderDescActivity_ViewBinding(SendOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores target first so unbind can reach it later. All 40 lookups below are required, so one
   * missing id stops construction partway, and the fields assigned before it stay set.
   */
  public SendOrderDescActivity_ViewBinding(SendOrderDescActivity target, View source) {
    this.target = target;

    // The quoted string only labels the field in the error message. The class argument decides the
    // cast: for example, the view at R.id.back must be an ImageButton.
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
    // ytsl, ktch and thry are bound as EditText rather than TextView, so the layout must use
    // editable widgets at these three ids or binding fails.
    target.ytsl = Utils.findRequiredViewAsType(source, R.id.ytsl, "field 'ytsl'", EditText.class);
    target.ktch = Utils.findRequiredViewAsType(source, R.id.ktch, "field 'ktch'", EditText.class);
    target.thry = Utils.findRequiredViewAsType(source, R.id.thry, "field 'thry'", EditText.class);
    target.stsl = Utils.findRequiredViewAsType(source, R.id.stsl, "field 'stsl'", TextView.class);
    target.thch = Utils.findRequiredViewAsType(source, R.id.thch, "field 'thch'", TextView.class);
    target.ccdh = Utils.findRequiredViewAsType(source, R.id.ccdh, "field 'ccdh'", TextView.class);
    target.hybh = Utils.findRequiredViewAsType(source, R.id.hybh, "field 'hybh'", TextView.class);
    target.ccsj = Utils.findRequiredViewAsType(source, R.id.ccsj, "field 'ccsj'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.bt1Back = Utils.findRequiredViewAsType(source, R.id.bt1_back, "field 'bt1Back'", Button.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", LinearLayout.class);
    target.bt2Back = Utils.findRequiredViewAsType(source, R.id.bt2_back, "field 'bt2Back'", Button.class);
    target.rlQuery = Utils.findRequiredViewAsType(source, R.id.rl_query, "field 'rlQuery'", LinearLayout.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.bt3Back = Utils.findRequiredViewAsType(source, R.id.bt3_back, "field 'bt3Back'", Button.class);
    target.rlCancle = Utils.findRequiredViewAsType(source, R.id.rl_cancle, "field 'rlCancle'", LinearLayout.class);
    target.lStsl = Utils.findRequiredViewAsType(source, R.id.l_stsl, "field 'lStsl'", LinearLayout.class);
    target.lThch = Utils.findRequiredViewAsType(source, R.id.l_thch, "field 'lThch'", LinearLayout.class);
    target.lCcdh = Utils.findRequiredViewAsType(source, R.id.l_ccdh, "field 'lCcdh'", LinearLayout.class);
    target.lCcsj = Utils.findRequiredViewAsType(source, R.id.l_ccsj, "field 'lCcsj'", LinearLayout.class);
    // spinner, spinner01 and ydddno (further down) are the three Spinner fields, so the layout
    // must declare Spinners at those ids.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.spinner01 = Utils.findRequiredViewAsType(source, R.id.spinner01, "field 'spinner01'", Spinner.class);
    target.lwYtsl = Utils.findRequiredViewAsType(source, R.id.lw_ytsl, "field 'lwYtsl'", LinearLayout.class);
    target.llKtch = Utils.findRequiredViewAsType(source, R.id.ll_ktch, "field 'llKtch'", LinearLayout.class);
    target.ytsl1 = Utils.findRequiredViewAsType(source, R.id.ytsl1, "field 'ytsl1'", TextView.class);
    target.lYtsl1 = Utils.findRequiredViewAsType(source, R.id.l_ytsl1, "field 'lYtsl1'", LinearLayout.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
    target.ydddno = Utils.findRequiredViewAsType(source, R.id.ydddno, "field 'ydddno'", Spinner.class);
    target.yddd = Utils.findRequiredViewAsType(source, R.id.yddd, "field 'yddd'", EditText.class);
  }

  @Override
  public void unbind() {
    // Keeps the activity in a local so the nulling below still has it after this.target is
    // cleared.
    SendOrderDescActivity target = this.target;
    // The first call leaves target null, so any later call throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 40 fields the constructor set, in the same order. A field added to the
    // constructor must also be cleared here, or the activity keeps a reference to that view after
    // unbinding.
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
    target.stsl = null;
    target.thch = null;
    target.ccdh = null;
    target.hybh = null;
    target.ccsj = null;
    target.btSend = null;
    target.bt1Back = null;
    target.rlSend = null;
    target.bt2Back = null;
    target.rlQuery = null;
    target.btCancel = null;
    target.bt3Back = null;
    target.rlCancle = null;
    target.lStsl = null;
    target.lThch = null;
    target.lCcdh = null;
    target.lCcsj = null;
    target.spinner = null;
    target.spinner01 = null;
    target.lwYtsl = null;
    target.llKtch = null;
    target.ytsl1 = null;
    target.lYtsl1 = null;
    target.btBack = null;
    target.ydddno = null;
    target.yddd = null;
  }
}
