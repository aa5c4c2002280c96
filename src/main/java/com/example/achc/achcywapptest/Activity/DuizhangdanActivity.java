/*
 * A statement screen in which the user picks one of the account's customers and a month. A query
 * to the ACCOUNT endpoint then shows the reply as a three-level expandable list with a remark
 * line. On open, the customer list is fetched into two parallel arrays, one of display labels and
 * one of customer numbers. The chosen number is kept in kunnr. The month field holds "year/MM"
 * text, which is sent with the slash removed. Each reply clears firstModels, the list shared with
 * ExpandListViewXAdapter, and the adapter is refreshed whatever the reply code.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.CustomListEntity;
import com.example.achc.achcywapptest.entity.DuizhangdanEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对账单：一个客户一个月的发货和回款，按类别、日期、明细显示。
 */
public class DuizhangdanActivity extends BaseActivity {
    EditText etCustomN;
    EditText etMonth;
    TextView tvBeizhu;
    /**
     * items[i] is "name/number" and custnos[i] is the number of the same customer. Both stay null
     * until the customer request succeeds.
     */
    private String[] items;
    private String[] custnos;
    /**
     * Stays empty until a customer is picked in the dialog. query refuses to run while it is
     * empty.
     */
    private String kunnr = "";
    private final List<FirstModel> firstModels = new ArrayList<FirstModel>();
    private ExpandListViewXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duizhangdan);
        initial();
        etCustomN = (EditText) findViewById(R.id.et_customN);
        etMonth = (EditText) findViewById(R.id.et_month);
        tvBeizhu = (TextView) findViewById(R.id.tv_beizhu);
        adapter = new ExpandListViewXAdapter(firstModels, this);
        ((ExpandableListView) findViewById(R.id.elv_dzd)).setAdapter(adapter);
        // The customer request runs once, at open. The choice dialog uses whatever arrays that
        // request has filled by the time it is shown.
        getbdcustomN();

        findViewById(R.id.btn_xz1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        findViewById(R.id.btn_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on day 1 of the current month. Only the chosen year and month
                // are kept.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(DuizhangdanActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months count from 0, hence the +1. Month index 0 becomes "01"
                        // and index 11 becomes "12", so the field reads year/MM.
                        etMonth.setText(String.format("%d/%02d", year, month + 1));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1).show();
            }
        });
        findViewById(R.id.bt_search).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                query();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.sheets_dzd_title));
        setToolbarNavIcon(R.mipmap.back100);
    }

    private void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialogtitle_10));
        // -1 leaves no item checked at the start. A tap stores that index's number and label at
        // once, and the positive button, with a null listener, only closes the dialog.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                kunnr = custnos[which];
                etCustomN.setText(items[which]);
            }
        });
        // Because a tap already stores the choice, closing the dialog any other way keeps the last
        // customer tapped.
        builder.setPositiveButton(getString(R.string.dialogbutton_1), null);
        builder.create().show();
    }

    private void getbdcustomN() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        HttpUtil.post(this, Services_Interface.getCustomer, map, response -> {
            CustomListEntity entity = new Gson().fromJson(response, CustomListEntity.class);
            if (entity.getCode() == 1) {
                // Both arrays are sized to the customer count, so an empty customer list gives a
                // dialog with no choices.
                items = new String[entity.getCustomers().size()];
                custnos = new String[items.length];
                for (int i = 0; i < items.length; i++) {
                    custnos[i] = entity.getCustomers().get(i).getCust_no();
                    items[i] = entity.getCustomers().get(i).getCust_name() + "/" + custnos[i];
                }
            } else {
                ToastUtil.show(DuizhangdanActivity.this, entity.getMsg());
            }
        });
    }

    private void query() {
        String month = etMonth.getText().toString().trim();
        // The customer is checked before the month, so with both missing only the customer warning
        // appears.
        if (TextUtils.isEmpty(kunnr)) {
            ToastUtil.show(this, getString(R.string.bd_warning15));
            return;
        }
        if (TextUtils.isEmpty(month)) {
            ToastUtil.show(this, getString(R.string.sheets_dzd_warning1));
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("kunnr", kunnr);
        // "YYYY/MM" becomes "YYYYMM". Text typed straight into the field is sent with any slashes
        // removed and no further checks.
        map.put("ym", month.replace("/", ""));
        HttpUtil.post(this, Services_Interface.ACCOUNT, map, response -> parseObject(response));
    }

    private void parseObject(String body) {
        DuizhangdanEntity entity = new Gson().fromJson(body, DuizhangdanEntity.class);
        // The list and the remark are reset before the code check, so a failed query leaves an
        // empty list and no remark rather than the previous result.
        firstModels.clear();
        tvBeizhu.setText("");
        if (entity.getCode() == 1) {
            tvBeizhu.setText(entity.getBeizhu());
            for (DuizhangdanEntity.DetailsBean detail : entity.getDetails()) {
                FirstModel first = new FirstModel();
                first.setTitle(detail.getTitle());
                first.setRightdata(detail.getData());
                List<SecondModel> seconds = new ArrayList<SecondModel>();
                for (DuizhangdanEntity.DetailsBean.SubprojectBean sub : detail.getSubproject()) {
                    SecondModel second = new SecondModel();
                    second.setTitle(sub.getSubtitle());
                    second.setRightdata(sub.getSubdata());
                    // The third level is filled through getListThirdModel. This relies on a new
                    // SecondModel already holding a list there, whereas the second level's list is
                    // created here and set on the group.
                    for (DuizhangdanEntity.DetailsBean.SubprojectBean.NextsubprojectBean next : sub.getNextsubproject()) {
                        ThirdModel third = new ThirdModel();
                        third.setTitle(next.getNexttitle());
                        third.setRightdata(next.getNextsubdata());
                        second.getListThirdModel().add(third);
                    }
                    seconds.add(second);
                }
                first.setListSecondModel(seconds);
                firstModels.add(first);
            }
        } else if (entity.getCode() == 9) {
            new ShowDialog().show(this, entity.getMsg());
        } else {
            ToastUtil.show(this, entity.getMsg());
        }
        // Notified on every path, so the cleared list is redrawn even after a failure.
        adapter.notifyDataSetChanged();
    }
}
