/*
 * Shows this month's shipments for the customer whose number is in F.querykhdh and whose name is
 * in F.curkhname. The reply carries a date label, a total and two breakdowns. parseObject writes
 * the label and total into the header, then builds one group by day and one by material. Each
 * group shows the same total on its right and lists its breakdown as children. Because the list
 * uses ExpandListViewTwoAdapter, only these two levels are shown. A reply with code 9 gets a
 * dialog, and other failing codes get a toast.
 */
package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.MonthFhEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This month's shipments of the customer in F.querykhdh: the total, then grouped by day and by material.
 */
public class MonthFhListActivity extends BaseActivity {

    private TextView tvMonthfhdate;
    private TextView tvMonthfhnum;
    private List<FirstModel> mListData = new ArrayList<>();
    private ExpandListViewTwoAdapter mAdapter;
    private MonthFhEntity monthFhEntity;
    /**
     * One formatter serves the header total and every child, so all amounts look the same; for
     * example, "12345" shows as "12,345.0".
     */
    private DecimalFormat df = new DecimalFormat(",##0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthfh);
        initial();
        tvMonthfhdate = (TextView) findViewById(R.id.tv_monthfhdate);
        tvMonthfhnum = (TextView) findViewById(R.id.tv_monthfhnum);
        ((TextView) findViewById(R.id.tv_customname)).setText(F.curkhname);
        mAdapter = new ExpandListViewTwoAdapter(mListData, this);
        ((ExpandableListView) findViewById(R.id.lv)).setAdapter(mAdapter);
        ininData();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.fh_title_month));
        setToolbarNavIcon(R.mipmap.back100);
    }

    private void ininData() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        // Together with kunnr below, this narrows getLikpDetail to one customer; the history
        // screen sends "3" and no kunnr.
        params.put("i_sign", "2");
        params.put("kunnr", F.querykhdh);
        HttpUtil.post(this, Services_Interface.getLikpDetail, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        monthFhEntity = new Gson().fromJson(response, MonthFhEntity.class);
        if (monthFhEntity.getCode() == 1) {
            // Formatted once and reused for the header and both group rows.
            String total = df.format(Double.parseDouble(monthFhEntity.getFkimg()));
            tvMonthfhdate.setText(monthFhEntity.getDates());
            tvMonthfhnum.setText(total + " 吨");
            // Groups appear in the order of the calls, so the by-day group comes first and the
            // by-material group second.
            FirstModel byDay = addGroup(getString(R.string.fh_byday), total);
            for (MonthFhEntity.DataDatesBean d : monthFhEntity.getData_dates()) {
                addChild(byDay, d.getSubtitle(), d.getSubdata());
            }
            FirstModel byMatnr = addGroup(getString(R.string.fh_bymatnr), total);
            for (MonthFhEntity.MatnrBean m : monthFhEntity.getMatnr()) {
                addChild(byMatnr, m.getSubtitle(), m.getSubdata());
            }
            mAdapter.notifyDataSetChanged();
        } else if (monthFhEntity.getCode() == 9) {
            new ShowDialog().show(this, monthFhEntity.getMsg());
        } else {
            ToastUtil.show(this, monthFhEntity.getMsg());
        }
    }

    /**
     * Appends a group that already has an empty child list, so addChild can add to it straight
     * away.
     */
    private FirstModel addGroup(String title, String total) {
        FirstModel first = new FirstModel();
        first.setTitle(title);
        first.setRightdata(total);
        first.setListSecondModel(new ArrayList<SecondModel>());
        mListData.add(first);
        return first;
    }

    /**
     * Formats the amount like the total; a non-numeric fkimg makes parseDouble throw.
     */
    private void addChild(FirstModel first, String title, String fkimg) {
        SecondModel second = new SecondModel();
        second.setTitle(title);
        second.setRightdata(df.format(Double.parseDouble(fkimg)));
        first.getListSecondModel().add(second);
    }
}
