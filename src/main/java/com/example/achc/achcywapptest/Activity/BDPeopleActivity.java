/*
 * Shows a form for a pickup person's name and number, prefilled from F.peoplename and F.peopleno.
 * The toolbar title comes from F.bdpeople: 1 gives the add title, and any other value gives the
 * edit title. Saving posts both fields with phone, token and F.peopleid to the single bdpeople
 * endpoint, so adding and editing differ only in the id the caller left in F. On reply, code 1
 * toasts and returns to PeopleListActivity, 9 opens ShowDialog, and other codes toast the message.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.BDPeopleEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Adds a pickup person (F.bdpeople 1) or edits the person F.peopleid (F.bdpeople 0). */
public class BDPeopleActivity extends BaseActivity {
    EditText etPeoplename;
    EditText etPeopleno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdpeople);
        // The fields are looked up before initial(). initial() writes F values into them and would
        // throw NullPointerException if they were still null.
        etPeoplename = (EditText) findViewById(R.id.et_peoplename);
        etPeopleno = (EditText) findViewById(R.id.et_peopleno);
        initial();
        findViewById(R.id.bt_bdpeople).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                bdpeople();
            }
        });
        // Overrides the finish-only listener that initToolbar set on the back button, so the arrow
        // also reopens PeopleListActivity.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(F.bdpeople == 1 ? R.string.people_title_add : R.string.people_title_edit));
        setToolbarNavIcon(R.mipmap.back100);
        etPeoplename.setText(F.peoplename);
        etPeopleno.setText(F.peopleno);
    }

    @Override
    public void onBackPressed() {
        // Back starts PeopleListActivity anew and finishes this screen, both after a save and when
        // the user leaves without saving.
        startActivity(new Intent(this, PeopleListActivity.class));
        finish();
    }

    //添加或修改提货人
    private void bdpeople() {
        String name = etPeoplename.getText().toString().trim();
        String no = etPeopleno.getText().toString().trim();
        // Both trimmed fields must be non-empty. One warning covers either missing value, and no
        // request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(no)) {
            ToastUtil.show(this, getString(R.string.people_warning1));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("phone_name", name);
        params.put("phone_no", no);
        // F.peopleid is sent as it stands in both modes. Nothing here sets or clears it, so its
        // value comes entirely from the screen that opened this one.
        params.put("id", F.peopleid);
        HttpUtil.post(this, Services_Interface.bdpeople, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        // Only code and msg are read from the reply. Code 1 toasts the message and then leaves
        // through onBackPressed.
        BDPeopleEntity entity = new Gson().fromJson(response, BDPeopleEntity.class);
        if (entity.getCode() == 1) {
            ToastUtil.show(this, entity.getMsg());
            onBackPressed();
        } else if (entity.getCode() == 9) {
            new ShowDialog().show(this, entity.getMsg());
        } else {
            ToastUtil.show(this, entity.getMsg());
        }
    }
}
