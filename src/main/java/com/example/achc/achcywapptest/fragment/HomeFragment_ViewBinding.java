/*
 * Connects HomeFragment's view fields to widgets inside an inflated layout and later disconnects
 * them. The constructor finds each widget in the given root view by resource id, checks it against
 * the field's declared widget class, and assigns it directly into the fragment's fields. unbind
 * sets those same fields back to null. The target field is the only state the two share, and
 * unbind succeeds only once per binding instance.
 */
package com.example.achc.achcywapptest.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.achc.achcywapptest.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets this to null, so a null here means the
     * bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * source is expected to be the root of the fragment's inflated layout. Lookups run in field
     * order, so if an id is absent or its widget is not the requested class, the helper throws;
     * fields bound earlier stay assigned and later ones are left untouched.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The quoted description only feeds the helper's error message, naming the field that
        // failed to bind.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightFrame = Utils.findRequiredViewAsType(source, R.id.toolbarRightFrame, "field 'toolbarRightFrame'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pushImage = Utils.findRequiredViewAsType(source, R.id.push_image, "field 'pushImage'", ImageView.class);
        target.pushText = Utils.findRequiredViewAsType(source, R.id.push_text, "field 'pushText'", TextView.class);
        target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", LinearLayout.class);
        target.pushDate = Utils.findRequiredViewAsType(source, R.id.push_date, "field 'pushDate'", TextView.class);
        target.push1 = Utils.findRequiredViewAsType(source, R.id.push1, "field 'push1'", LinearLayout.class);
        target.pushKkd = Utils.findRequiredViewAsType(source, R.id.push_kkd, "field 'pushKkd'", TextView.class);
        target.pushZrfh = Utils.findRequiredViewAsType(source, R.id.push_zrfh, "field 'pushZrfh'", TextView.class);
        target.pushYkwt = Utils.findRequiredViewAsType(source, R.id.push_ykwt, "field 'pushYkwt'", TextView.class);
        target.pushByfh = Utils.findRequiredViewAsType(source, R.id.push_byfh, "field 'pushByfh'", TextView.class);
        target.tvCreateentrust = Utils.findRequiredViewAsType(source, R.id.tv_createentrust, "field 'tvCreateentrust'", TextView.class);
        target.tvSendentrust = Utils.findRequiredViewAsType(source, R.id.tv_sendentrust, "field 'tvSendentrust'", TextView.class);
        target.tvCancelentrust = Utils.findRequiredViewAsType(source, R.id.tv_cancelentrust, "field 'tvCancelentrust'", TextView.class);
        target.tvQueryentrust = Utils.findRequiredViewAsType(source, R.id.tv_queryentrust, "field 'tvQueryentrust'", TextView.class);
        target.tvChfhl = Utils.findRequiredViewAsType(source, R.id.tv_chfhl, "field 'tvChfhl'", TextView.class);
        target.tvCxjcl = Utils.findRequiredViewAsType(source, R.id.tv_cxjcl, "field 'tvCxjcl'", TextView.class);
        target.pushRemind = Utils.findRequiredViewAsType(source, R.id.push_remind, "field 'pushRemind'", TextView.class);
        target.push2 = Utils.findRequiredViewAsType(source, R.id.push2, "field 'push2'", LinearLayout.class);
        target.tvDzd = Utils.findRequiredViewAsType(source, R.id.tv_dzd, "field 'tvDzd'", TextView.class);
        target.tvHyd = Utils.findRequiredViewAsType(source, R.id.tv_hyd, "field 'tvHyd'", TextView.class);
        target.tvWlmx = Utils.findRequiredViewAsType(source, R.id.tv_wlmx, "field 'tvWlmx'", TextView.class);
        target.etYijian = Utils.findRequiredViewAsType(source, R.id.et_yijian, "field 'etYijian'", EditText.class);
        target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
        target.rlYijian = Utils.findRequiredViewAsType(source, R.id.rl_yijian, "field 'rlYijian'", RelativeLayout.class);
        target.btFasong = Utils.findRequiredViewAsType(source, R.id.bt_fasong, "field 'btFasong'", Button.class);
        target.paomadeng = Utils.findRequiredViewAsType(source, R.id.paomadeng, "field 'paomadeng'", TextView.class);
        // Each field bound here needs a matching null assignment in unbind; a field added in one
        // place but not the other would keep a view reference alive.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the instance field can be cleared before the fragment's fields are
        // reset.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the resets means a second unbind call hits the check above and
        // throws instead of running again.
        this.target = null;

        // Nulling each view reference lets the fragment outlive its view hierarchy without holding
        // on to the old widgets, for example after its view has been destroyed.
        target.back = null;
        target.toolbarTitle = null;
        target.toolbarRightFrame = null;
        target.toolbar = null;
        target.pushImage = null;
        target.pushText = null;
        target.push = null;
        target.pushDate = null;
        target.push1 = null;
        target.pushKkd = null;
        target.pushZrfh = null;
        target.pushYkwt = null;
        target.pushByfh = null;
        target.tvCreateentrust = null;
        target.tvSendentrust = null;
        target.tvCancelentrust = null;
        target.tvQueryentrust = null;
        target.tvChfhl = null;
        target.tvCxjcl = null;
        target.pushRemind = null;
        target.push2 = null;
        target.tvDzd = null;
        target.tvHyd = null;
        target.tvWlmx = null;
        target.etYijian = null;
        target.idEditorDetailFontCount = null;
        target.rlYijian = null;
        target.btFasong = null;
        target.paomadeng = null;
        target.recycler = null;
    }
}
