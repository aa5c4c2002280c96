/*
 * Loads the account's past shipments and shows them in a three-level expandable list: customer,
 * then day, then material. onCreate binds ExpandListViewXAdapter to the empty mListData before the
 * request goes out. When the reply arrives, parseObject fills that same list in place and notifies
 * the adapter. A reply with code 9 gets a dialog, any other code besides 1 gets a toast, and in
 * both cases the list stays empty.
 */
package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.HistoryFhEntity;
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
 * All past shipments of the account's customers: per customer, per day, per material.
 */
public class HistoryFhListActivity extends BaseActivity {

    /**
     * Handed to the adapter by reference, so it must only be appended to and never replaced;
     * otherwise the adapter would keep showing the old list.
     */
    private List<FirstModel> mListData = new ArrayList<>();
    private ExpandListViewXAdapter mAdapter;
    private HistoryFhEntity historyFhEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyfh);
        initial();
        mAdapter = new ExpandListViewXAdapter(mListData, this);
        ((ExpandableListView) findViewById(R.id.lv)).setAdapter(mAdapter);
        ininData();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.fh_title_history));
        setToolbarNavIcon(R.mipmap.back100);
    }

    /**
     * i_sign "3" with no kunnr is what this screen sends to getLikpDetail; MonthFhListActivity
     * sends "2" plus a customer number to the same endpoint.
     */
    private void ininData() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("i_sign", "3");
        HttpUtil.post(this, Services_Interface.getLikpDetail, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        historyFhEntity = new Gson().fromJson(response, HistoryFhEntity.class);
        if (historyFhEntity.getCode() == 1) {
            // Groups thousands and keeps one decimal: "1234.56" parses to 1234.56 and prints as
            // "1,234.6".
            DecimalFormat df = new DecimalFormat(",##0.0");
            for (HistoryFhEntity.DetailsBean custom : historyFhEntity.getDetails()) {
                FirstModel first = new FirstModel();
                first.setTitle(custom.getCust_name());
                // The day list is set here because FirstModel starts without one, while each
                // SecondModel already owns an empty material list.
                first.setListSecondModel(new ArrayList<SecondModel>());
                for (HistoryFhEntity.DetailsBean.SubdateBean day : custom.getSubdate()) {
                    SecondModel second = new SecondModel();
                    second.setTitle(day.getDates());
                    // Amounts arrive as strings, and parseDouble throws on an empty or non-numeric
                    // value, which would stop the whole parse.
                    second.setRightdata(df.format(Double.parseDouble(day.getFkimg())));
                    for (HistoryFhEntity.DetailsBean.SubdateBean.SubprojectBean matnr : day.getSubproject()) {
                        ThirdModel third = new ThirdModel();
                        third.setTitle(matnr.getSubtitle());
                        third.setRightdata(df.format(Double.parseDouble(matnr.getSubdata())));
                        second.getListThirdModel().add(third);
                    }
                    first.getListSecondModel().add(second);
                }
                // Customers, days and materials keep the server's order; nothing is sorted or
                // merged.
                mListData.add(first);
            }
            mAdapter.notifyDataSetChanged();
        } else if (historyFhEntity.getCode() == 9) {
            new ShowDialog().show(this, historyFhEntity.getMsg());
        } else {
            ToastUtil.show(this, historyFhEntity.getMsg());
        }
    }
}
