/*
 * Loads the account's customers and shows each in a two-line row, with the customer name above the
 * staff name. The parsed reply is kept in a field so that a tap can find the same customer by its
 * row position. The tap copies the customer's id, name and staff name into F, opens
 * UpdateCustnameActivity and finishes this list. Code 9 opens ShowDialog, and other failures toast
 * the message.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.CustomListEntity;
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

/** The account's customers (name and staff name); a row opens UpdateCustnameActivity to rename it. */
public class CustnameListActivity extends BaseActivity {
    ListView lvCustname;
    /**
     * Set by parseObject. Row i is built from customer i of this entity, so a row position indexes
     * straight into getCustomers().
     */
    private CustomListEntity customListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custnamelist);
        lvCustname = (ListView) findViewById(R.id.lv_custname);
        initial();
        ininData();
        // Rows exist only after parseObject has set the adapter, and that happens after
        // customListEntity is assigned. By the time a row can be tapped, the field holds the list
        // the rows came from.
        lvCustname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomListEntity.CustomersBean customer = customListEntity.getCustomers().get(position);
                // The numeric id is stored as text, since F.custid is a String.
                F.custid = String.valueOf(customer.getId());
                F.custname = customer.getCust_name();
                F.pernrname = customer.getPernr_name();
                startActivity(new Intent(CustnameListActivity.this, UpdateCustnameActivity.class));
                // finish takes this list off the back stack. A later return to it creates a new
                // instance, which loads the customers again in onCreate.
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.custname_title));
        setToolbarNavIcon(R.mipmap.back100);
    }

    //请求客户列表数据
    private void ininData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        HttpUtil.post(this, Services_Interface.getCustomer, params, response -> parseObject(response));
    }

    private void parseObject(String response) {
        // The field is assigned before the code check, so it also holds failed replies. Only code
        // 1 builds rows, which keeps taps limited to successful data.
        customListEntity = new Gson().fromJson(response, CustomListEntity.class);
        if (customListEntity.getCode() == 1) {
            List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
            for (CustomListEntity.CustomersBean customer : customListEntity.getCustomers()) {
                Map<String, String> row = new HashMap<String, String>();
                row.put("name", customer.getCust_name());
                row.put("pernr", customer.getPernr_name());
                rows.add(row);
            }
            // simple_list_item_2 shows the value under "name" in text1 and the value under "pernr"
            // in text2 of each row.
            lvCustname.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                    new String[]{"name", "pernr"}, new int[]{android.R.id.text1, android.R.id.text2}));
        } else if (customListEntity.getCode() == 9) {
            new ShowDialog().show(this, customListEntity.getMsg());
        } else {
            ToastUtil.show(this, customListEntity.getMsg());
        }
    }
}
