/*
 * Requests the shipment details of the truck F.carname and shows the plate and the total weight in
 * tons. Below that, it shows one group per material with its weight and one child row per sub
 * item. Weights arrive as strings and are parsed and formatted to one decimal. Rows are appended
 * to mListData, the list the ExpandListViewTwoAdapter was built on, and the adapter is then told
 * to redraw. Code 9 opens ShowDialog, and other failures toast the message.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.YesterdayCarFhListEntity;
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

/** Yesterday's shipments of the truck F.carname: its total, and per material one row per customer. */
public class CarDetailListActivity extends BaseActivity {
    private TextView tvChehao;
    private TextView tvCarfhnum;
    /**
     * The adapter holds this same list object, so parseObject must add to it in place rather than
     * assign a new list.
     */
    private List<FirstModel> mListData = new ArrayList<>();
    private ExpandListViewTwoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardetaillist);
        initial();
        tvChehao = (TextView) findViewById(R.id.tv_chehao);
        tvCarfhnum = (TextView) findViewById(R.id.tv_carfhnum);
        mAdapter = new ExpandListViewTwoAdapter(mListData, this);
        ((ExpandableListView) findViewById(R.id.lv)).setAdapter(mAdapter);
        // The request is sent once, from onCreate, after the adapter is attached.
        ininData();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.trucks_title_detail));
        setToolbarNavIcon(R.mipmap.back100);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, CarListActivity.class));
        finish();
    }

    private void ininData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("truck_no", F.carname);
        HttpUtil.post(this, Services_Interface.queryTruckDetail, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        YesterdayCarFhListEntity entity = new Gson().fromJson(response, YesterdayCarFhListEntity.class);
        if (entity.getCode() == 1) {
            // The pattern ",##0.0" keeps exactly one decimal and groups by thousands. For example,
            // "12345.67" parses to 12345.67 and shows as 12,345.7 with the default locale's
            // separators in an English locale.
            DecimalFormat df = new DecimalFormat(",##0.0");
            tvChehao.setText(entity.getChehao());
            // Double.parseDouble throws NumberFormatException for text that is not a number and
            // NullPointerException for null, so fkimg must be numeric text.
            tvCarfhnum.setText(df.format(Double.parseDouble(entity.getFkimg())) + " 吨");
            for (YesterdayCarFhListEntity.DetailsBean detail : entity.getDetails()) {
                FirstModel first = new FirstModel();
                List<SecondModel> listSecond = new ArrayList<SecondModel>();
                // Each detail becomes one group, titled by its material and showing its own
                // weight. Its sub items become child rows with the subtitle and the formatted
                // weight.
                first.setTitle(detail.getMatnr());
                first.setRightdata(df.format(Double.parseDouble(detail.getFkimg())));
                first.setListSecondModel(listSecond);
                for (YesterdayCarFhListEntity.DetailsBean.SubprojectBean sub : detail.getSubproject()) {
                    SecondModel second = new SecondModel();
                    second.setTitle(sub.getSubtitle());
                    second.setRightdata(df.format(Double.parseDouble(sub.getSubdata())));
                    listSecond.add(second);
                }
                // mListData is not cleared before this loop, so groups from a reply are appended
                // after any already in the list.
                mListData.add(first);
            }
            // Called once, after all groups are built, so the list redraws in one pass.
            mAdapter.notifyDataSetChanged();
        } else if (entity.getCode() == 9) {
            new ShowDialog().show(this, entity.getMsg());
        } else {
            ToastUtil.show(this, entity.getMsg());
        }
    }
}
