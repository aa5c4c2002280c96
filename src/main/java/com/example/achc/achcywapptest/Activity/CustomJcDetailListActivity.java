/*
 * Shows one customer's credit screen. The name and the two amounts are copied straight from
 * F.curkhname, F.kkdye and F.ykwtye. The payment details are requested for the customer number in
 * F.khdh. Each day in the reply becomes a group titled by its date and showing its amount, and
 * that day's sub items become child rows. The list is cleared and rebuilt, and the adapter is
 * notified. Code 9 opens ShowDialog, and other failures toast the message.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.CustomJcDetailListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer's credit figures and its payments per day (F.khdh, F.curkhname, F.kkdye, F.ykwtye).
 */
public class CustomJcDetailListActivity extends BaseActivity {
    /**
     * These fields are set by ButterKnife.bind in onCreate. They are separate from BaseActivity's
     * private fields with the same names; initToolbar and the toolbar setters use the base class's
     * fields, not these.
     */
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    TextView tvJccustomname;
    TextView tvKkd;
    TextView tvYkwt;
    ExpandableListView lv;
    private List<FirstModel> mListData = new ArrayList<>();
    private ExpandListViewTwoAdapter mAdapter;
    private CustomJcDetailListEntity detailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customjcdetail);
        // bind must run after setContentView and before the next line, because lv is used there
        // and initial() writes the three text views.
        ButterKnife.bind(this);
        mAdapter = new ExpandListViewTwoAdapter(mListData, this);
        lv.setAdapter(mAdapter);
        initial();
        ininData();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.credit_title));
        setToolbarNavIcon(R.mipmap.back100);
        tvJccustomname.setText(F.curkhname);
        tvKkd.setText(F.kkdye);
        tvYkwt.setText(F.ykwtye);
    }

    //请求该客户的回款明细
    private void ininData() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        // Only the customer number is sent with the session data. The credit amounts shown above
        // are not requested here.
        params.put("kunnr", F.khdh);
        HttpUtil.post(this, Services_Interface.getPayment, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        detailEntity = new Gson().fromJson(response, CustomJcDetailListEntity.class);
        if (detailEntity.getCode() == 1) {
            // Clearing first makes a repeated successful reply replace the groups rather than
            // append to them.
            mListData.clear();
            for (CustomJcDetailListEntity.DetailsBean day : detailEntity.getDetails()) {
                FirstModel first = new FirstModel();
                List<SecondModel> listSecond = new ArrayList<>();
                first.setTitle(day.getDates());
                // The date and the amount are shown as the server sends them, without the number
                // formatting used on other screens.
                first.setRightdata(day.getDmbtr());
                first.setListSecondModel(listSecond);
                // A day with a null subproject still gets a group, with no child rows, instead of
                // throwing.
                if (day.getSubproject() != null) {
                    for (CustomJcDetailListEntity.DetailsBean.SubprojectBean item : day.getSubproject()) {
                        SecondModel second = new SecondModel();
                        second.setTitle(item.getSubtitle());
                        second.setRightdata(item.getSubdata());
                        listSecond.add(second);
                    }
                }
                mListData.add(first);
            }
            mAdapter.notifyDataSetChanged();
        } else if (detailEntity.getCode() == 9) {
            new ShowDialog().show(this, detailEntity.getMsg());
        } else {
            ToastUtil.show(this, detailEntity.getMsg());
        }
    }
}
