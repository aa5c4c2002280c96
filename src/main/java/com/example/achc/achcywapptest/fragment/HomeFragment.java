/*
 * Builds the home tab. initData fills the toolbar, today's date, four push figures and a scrolling
 * notice from the statics in F. It makes nine text entries open their screens and wires the
 * feedback box to sendYijian. The five entries that open CustomJcListActivity first store a page
 * number from 1 to 5 in F.clickpage, which that screen reads to choose its mode; the other four
 * pass 0 and leave the old value. The reply to a feedback send is parsed, and its code decides
 * between clearing the box with a toast, showing a dialog, or showing only a toast.
 */
package com.example.achc.achcywapptest.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.example.achc.achcywapptest.Activity.CustomJcListActivity;
import com.example.achc.achcywapptest.Activity.DuizhangdanActivity;
import com.example.achc.achcywapptest.Activity.HuayandanActivity;
import com.example.achc.achcywapptest.Activity.QueryFhListActivity;
import com.example.achc.achcywapptest.Activity.WanglaimingxiActivity;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.YijianEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    ImageView pushImage;
    TextView pushText;
    LinearLayout push;
    TextView pushDate;
    LinearLayout push1;
    TextView pushKkd;
    TextView pushZrfh;
    TextView pushYkwt;
    TextView pushByfh;
    TextView tvCreateentrust;
    TextView tvSendentrust;
    TextView tvCancelentrust;
    TextView tvQueryentrust;
    TextView tvChfhl;
    TextView tvCxjcl;
    TextView pushRemind;
    LinearLayout push2;
    TextView tvDzd;
    TextView tvHyd;
    TextView tvWlmx;
    EditText etYijian;
    TextView idEditorDetailFontCount;
    RelativeLayout rlYijian;
    Button btFasong;
    TextView paomadeng;
    RecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the view fields that initData reads from this layout, so initData must run after
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        back.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.home_title);
        // Uses the device's default time zone; the pattern gives a four-digit year, then a
        // two-digit month and a two-digit day.
        pushDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // With F's defaults, these figures and the notice show empty text until other code fills
        // them.
        pushKkd.setText(F.pushKkd);
        pushZrfh.setText(F.pushZrfh);
        pushYkwt.setText(F.pushYkwt);
        pushByfh.setText(F.pushByfh);
        paomadeng.setText(F.Checkmessage);
        // An empty colour keeps the layout's text colour; a non-empty one must be in a form
        // Color.parseColor accepts, such as #RRGGBB.
        if (!TextUtils.isEmpty(F.colour)) {
            paomadeng.setTextColor(Color.parseColor(F.colour));
        }
        // A TextView set to marquee ellipsizing only scrolls while it is selected, so this starts
        // the notice moving.
        paomadeng.setSelected(true);
        // All five pages open the same activity; the number left in F.clickpage is what tells them
        // apart there.
        entry(tvCxjcl, CustomJcListActivity.class, 1);
        entry(tvQueryentrust, CustomJcListActivity.class, 2);
        entry(tvCreateentrust, CustomJcListActivity.class, 3);
        entry(tvSendentrust, CustomJcListActivity.class, 4);
        entry(tvCancelentrust, CustomJcListActivity.class, 5);
        entry(tvChfhl, QueryFhListActivity.class, 0);
        entry(tvHyd, HuayandanActivity.class, 0);
        entry(tvWlmx, WanglaimingxiActivity.class, 0);
        entry(tvDzd, DuizhangdanActivity.class, 0);
        etYijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200: 37 typed characters give 37/200, and
                // clearing the box resets it to 0/200.
                idEditorDetailFontCount.setText(s.length() + "/200");
            }
        });
        btFasong.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                sendYijian();
            }
        });
    }

    //功能入口，clickpage为0时不改变F.clickpage
    private void entry(View view, final Class<?> target, final int clickpage) {
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (clickpage != 0) {
                    F.clickpage = clickpage;
                }
                startActivity(new Intent(getActivity(), target));
            }
        });
    }

    //发送意见反馈
    private void sendYijian() {
        // Trimmed, so a box holding only spaces counts as empty and produces the toast without a
        // request.
        String text = etYijian.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.show(getActivity(), getString(R.string.home_yijian_empty));
            return;
        }
        // HttpUtil.post URL-encodes these into the query string, in HashMap iteration order.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("yijian", text);
        params.put("khname", F.usernname);
        // Brand, model and release string come from android.os.Build for the device sending the
        // feedback.
        params.put("phonedevicebrand", Build.BRAND);
        params.put("phonesystemmodel", Build.MODEL);
        params.put("phonesystemversion", Build.VERSION.RELEASE);
        //回复到达时可能已切换到其他页，使用发送时的Activity
        final Activity activity = getActivity();
        HttpUtil.post(activity, Services_Interface.sendemailyewu, params, response -> {
            // Code 1 counts as sent, 9 shows the server message in ShowDialog, and any other code
            // only toasts the message.
            YijianEntity entity = new Gson().fromJson(response, YijianEntity.class);
            if (entity.getCode() == 1) {
                // Cleared only on code 1, so a failed send keeps the text for another try.
                etYijian.setText("");
                ToastUtil.show(activity, entity.getMsg());
            } else if (entity.getCode() == 9) {
                new ShowDialog().show(activity, entity.getMsg());
            } else {
                ToastUtil.show(activity, entity.getMsg());
            }
        });
    }
}
