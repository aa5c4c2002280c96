/*
 * Looks up every view the list screen's fields need by id and expected type and assigns it, then
 * nulls the same fields on unbind. Construction must happen after the layout is inflated, because
 * a missing id or a wrong view type fails at once with a message naming the field. The string
 * passed with each lookup is only used in that error message.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.view.XListView;

public class CustomJcListActivity_ViewBinding implements Unbinder {
  private CustomJcListActivity target;

  public CustomJcListActivity_ViewBinding(CustomJcListActivity target) {
    // Uses the window's decor view as the search root, so an id is found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CustomJcListActivity_ViewBinding(CustomJcListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCustomname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tvCustomname'", TextView.class);
    // Both lists must be declared as the custom XListView class in the layout. A plain ListView
    // under the same id fails the type check here.
    target.tvListview = Utils.findRequiredViewAsType(source, R.id.tv_listview, "field 'tvListview'", XListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llYddd = Utils.findRequiredViewAsType(source, R.id.ll_yddd, "field 'llYddd'", LinearLayout.class);
    target.wtdsearch = Utils.findRequiredViewAsType(source, R.id.bt_wtdsearch, "field 'wtdsearch'", Button.class);
    target.ddno = Utils.findRequiredViewAsType(source, R.id.et_wtdddno, "field 'ddno'", EditText.class);
    target.llCustomname = Utils.findRequiredViewAsType(source, R.id.ll_customname, "field 'llCustomname'", LinearLayout.class);
    target.tvListdata = Utils.findRequiredViewAsType(source, R.id.tv_listdata, "field 'tvListdata'", XListView.class);
    target.conditionSwitch = Utils.findRequiredViewAsType(source, R.id.conditionSwitch, "field 'conditionSwitch'", RadioGroup.class);
    target.radioDdno = Utils.findRequiredViewAsType(source, R.id.radioDdno, "field 'radioDdno'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CustomJcListActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target and later calls detect that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any code that still reaches these fields sees null instead of a view from the
    // old layout.
    target.back = null;
    target.toolbarTitle = null;
    target.toolbarRightFrame = null;
    target.toolbar = null;
    target.tvCustomname = null;
    target.tvListview = null;
    target.tvNodata = null;
    target.llYddd = null;
    target.wtdsearch = null;
    target.ddno = null;
    target.llCustomname = null;
    target.tvListdata = null;
    target.conditionSwitch = null;
    target.radioDdno = null;
  }
}
