/*
 * Lets the user enter a truck plate, prefilled from F.carno, and posts it with the shared F.phone
 * and F.token to the bdcar endpoint. The reply code decides what follows: 1 toasts the server
 * message and returns to CarListActivity, 9 opens ShowDialog with the message, and any other code
 * only toasts it.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.BDCarEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Binds a truck to the account by its plate (addTruck), then returns to the truck list. */
public class BDCarActivity extends BaseActivity {
    private EditText etCarno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdcar);
        initial();
        etCarno = (EditText) findViewById(R.id.et_carno);
        etCarno.setText(F.carno);
        // Saving goes through OnMultiClickListener. A plate that is empty after trim stops here
        // with the hint toast and sends no request.
        findViewById(R.id.bt_savecar).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String carno = etCarno.getText().toString().trim();
                if (carno.isEmpty()) {
                    ToastUtil.show(BDCarActivity.this, getString(R.string.trucks_carno_hint));
                } else {
                    addTruck(carno);
                }
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.trucks_title_add));
        setToolbarNavIcon(R.mipmap.back100);
        // Replaces the finish-only listener that initToolbar put on the back button, so the
        // toolbar arrow takes the same path as the system back key.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Back opens CarListActivity as a new activity and finishes this one, instead of returning
        // to whatever lies below on the back stack.
        startActivity(new Intent(this, CarListActivity.class));
        finish();
    }

    private void addTruck(String carno) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("truck_no", carno);
        // The reply string is handed to parseObject. The request carries only the phone, the token
        // and the trimmed plate.
        HttpUtil.post(this, Services_Interface.bdcar, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        // Gson maps the JSON reply onto BDCarEntity. Only its code and msg are read. Code 1 reuses
        // onBackPressed, so success lands on the list the same way the back key does.
        BDCarEntity bdCarEntity = new Gson().fromJson(response, BDCarEntity.class);
        if (bdCarEntity.getCode() == 1) {
            ToastUtil.show(this, bdCarEntity.getMsg());
            onBackPressed();
        } else if (bdCarEntity.getCode() == 9) {
            new ShowDialog().show(this, bdCarEntity.getMsg());
        } else {
            ToastUtil.show(this, bdCarEntity.getMsg());
        }
    }
}
