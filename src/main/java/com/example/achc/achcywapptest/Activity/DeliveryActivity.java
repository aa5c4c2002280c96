package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.YdddListEntity;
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

/** The account's delivery places; a row opens UpdateDeliveryActivity to rename or delete it. */
public class DeliveryActivity extends BaseActivity {
    ListView lvDelivery;
    /**
     * Set by parseObject, including for failed replies. A row position indexes into getYdddlist()
     * because the rows are built in that list's order.
     */
    private YdddListEntity ydddListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        lvDelivery = (ListView) findViewById(R.id.lv_delivery);
        initial();
        ininData();
        // Taps are possible only after a successful reply has set the adapter, so the entity is
        // present when the listener reads it.
        lvDelivery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YdddListEntity.YdddBean place = ydddListEntity.getYdddlist().get(position);
                F.expectedplaceid = place.getId();
                F.expectedplace = place.getYddd();
                startActivity(new Intent(DeliveryActivity.this, UpdateDeliveryActivity.class));
                // finish removes this list from the back stack. A new DeliveryActivity loads the
                // places again in onCreate.
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.delivery_title));
        setToolbarNavIcon(R.mipmap.back100);
    }

    //请求预达地点列表数据
    private void ininData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        // The place list is requested with the session phone and token only.
        HttpUtil.post(this, Services_Interface.queryarriveplace, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        ydddListEntity = new Gson().fromJson(response, YdddListEntity.class);
        if (ydddListEntity.getCode() == 1) {
            List<String> rows = new ArrayList<String>();
            for (YdddListEntity.YdddBean place : ydddListEntity.getYdddlist()) {
                rows.add(place.getYddd());
            }
            // simple_list_item_1 shows each place name as the single line of a row.
            lvDelivery.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        } else if (ydddListEntity.getCode() == 9) {
            new ShowDialog().show(this, ydddListEntity.getMsg());
        } else {
            ToastUtil.show(this, ydddListEntity.getMsg());
        }
    }
}
