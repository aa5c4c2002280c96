/*
 * Binds SelectEntrustActivity's view fields to views found by id under a source view, and clears
 * them again in unbind. Binding through the one-argument constructor searches the activity
 * window's decor view, so the layout must be set first. Every field is required: a missing id or a
 * view of another class makes the constructor throw, and nothing is assigned after the failing
 * lookup. unbind nulls the same fields and throws if it is called a second time.
 */
package com.example.achc.achcywapptest.Activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.view.XListView;

/**
 * 委托订单选择界面
 */
public class SelectEntrustActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value means the bindings were already cleared.
     */
    private SelectEntrustActivity target;

    @UiThread
    public SelectEntrustActivity_ViewBinding(SelectEntrustActivity target) {
        // Delegates to the two-argument constructor with the decor view, so the search covers the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectEntrustActivity_ViewBinding(SelectEntrustActivity target, View source) {
        this.target = target;

        // Toolbar views first, then the start and end date rows, each an EditText paired with its
        // own ImageButton.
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
        target.etKhdh = Utils.findRequiredViewAsType(source, R.id.et_khdh, "field 'etKhdh'", EditText.class);
        target.etCpmc = Utils.findRequiredViewAsType(source, R.id.et_cpmc, "field 'etCpmc'", EditText.class);
        target.etSearchfrmno = Utils.findRequiredViewAsType(source, R.id.et_searchfrmno, "field 'etSearchfrmno'", EditText.class);
        // The two radio buttons and their RadioGroup are bound as separate fields, so the group
        // and each option can be used directly.
        target.yxqflag = Utils.findRequiredViewAsType(source, R.id.yxqflag, "field 'yxqflag'", RadioButton.class);
        target.allflag = Utils.findRequiredViewAsType(source, R.id.allflag, "field 'allflag'", RadioButton.class);
        target.radioGroupflag = Utils.findRequiredViewAsType(source, R.id.radioGroupflag, "field 'radioGroupflag'", RadioGroup.class);
        target.btQuery = Utils.findRequiredViewAsType(source, R.id.bt_query, "field 'btQuery'", Button.class);
        // This id is bound as a LinearLayout, so the layout must hold a LinearLayout under
        // tv_select or the lookup throws.
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", LinearLayout.class);
        target.tvNodata2 = Utils.findRequiredViewAsType(source, R.id.tv_nodata2, "field 'tvNodata2'", TextView.class);
        // The XListView, its no-data text view and the four action buttons below are all required,
        // like every other field.
        target.tvSelview = Utils.findRequiredViewAsType(source, R.id.tv_selview, "field 'tvSelview'", XListView.class);
        target.btQuanxuan = Utils.findRequiredViewAsType(source, R.id.bt_quanxuan, "field 'btQuanxuan'", Button.class);
        target.btFanxuan = Utils.findRequiredViewAsType(source, R.id.bt_fanxuan, "field 'btFanxuan'", Button.class);
        target.btQuanbuxuan = Utils.findRequiredViewAsType(source, R.id.bt_quanbuxuan, "field 'btQuanbuxuan'", Button.class);
        target.btZhuxiao = Utils.findRequiredViewAsType(source, R.id.bt_zhuxiao, "field 'btZhuxiao'", Button.class);
        target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
        target.yddd = Utils.findRequiredViewAsType(source, R.id.yddd, "field 'yddd'", TextView.class);
        // The last lookup; if any earlier one throws, this field and the ones before it that did
        // not run stay unassigned.
        target.etSearchddno = Utils.findRequiredViewAsType(source, R.id.et_searchddno, "field 'etSearchddno'", EditText.class);
    }

    @Override
    public void unbind() {
        SelectEntrustActivity target = this.target;
        // Guards against a double unbind, which fails with IllegalStateException instead of
        // silently nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later unbind fails the guard above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity keeps no references
        // to its views after unbind.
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
        target.etKhdh = null;
        target.etCpmc = null;
        target.etSearchfrmno = null;
        target.yxqflag = null;
        target.allflag = null;
        target.radioGroupflag = null;
        target.btQuery = null;
        target.tvSelect = null;
        target.tvNodata2 = null;
        target.tvSelview = null;
        target.btQuanxuan = null;
        target.btFanxuan = null;
        target.btQuanbuxuan = null;
        target.btZhuxiao = null;
        target.rlCheck = null;
        target.yddd = null;
        target.etSearchddno = null;
    }
}
