/*
 * Shows one order, named by the "ddno" intent extra, and lets the user open an entrust on it.
 * onCreate wires the buttons, requests the order details and passes the destination spinner and
 * field to EntrustCalls.places. create reads the quantity, truck and person, and stops if
 * EntrustCalls.missing says so. Otherwise it posts these with the destination and remark to cjwt,
 * then shows the new form number and closes once EntrustCalls.ok accepts the reply.
 */
package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.CreateOrderDescEntry;
import com.example.achc.achcywapptest.entity.OrderDescEntity;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * One order (extra "ddno"): creates an entrust on it with quantity, truck, person and destination.
 */
public class OrderDescActivity extends BaseActivity {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    TextView ddno;
    TextView yydw;
    TextView khmc;
    TextView khdh;
    TextView cpmc;
    TextView cpbh;
    TextView zydd;
    EditText ytsl;
    EditText ktch;
    EditText thry;
    Button klwtd;
    Button cancel;
    LinearLayout lwYtsl;
    LinearLayout llKtch;
    EditText copysl;
    LinearLayout lwCopysl;
    EditText beizhu;
    Spinner ydddno;
    EditText yddd;
    Button btnXzyddd;
    /**
     * Read once from the intent and sent with both the detail request and the create request, so
     * the entrust always goes against the order on screen.
     */
    private String ddNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdesc);
        ButterKnife.bind(this);
        initial();
        ddNo = getIntent().getStringExtra("ddno");
        back.setOnClickListener(v -> finish());
        cancel.setOnClickListener(v -> finish());
        // The button only opens the spinner's dropdown, so a destination can be picked from either
        // control.
        btnXzyddd.setOnClickListener(v -> ydddno.performClick());
        klwtd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                create();
            }
        });
        ininData();
        EntrustCalls.places(this, ydddno, yddd);
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.wt_title_order));
        setToolbarNavIcon(R.mipmap.back100);
    }

    //请求订单详情
    private void ininData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ddno", ddNo);
        EntrustCalls.post(this, Services_Interface.getOrderDesc, params, response -> {
            OrderDescEntity entity = new Gson().fromJson(response, OrderDescEntity.class);
            // When EntrustCalls.ok rejects the reply, the form stays unfilled.
            if (!EntrustCalls.ok(this, entity.getCode(), entity.getMsg())) {
                return;
            }
            // Only the first order in the reply is shown; an empty order list would throw here.
            OrderDescEntity.OrderBean order = entity.getOrder().get(0);
            ddno.setText(order.getVbeln());
            yydw.setText(order.getVkorg());
            khmc.setText(order.getName1());
            khdh.setText(order.getKunnr());
            cpmc.setText(order.getMaktx());
            cpbh.setText(order.getMatnr());
            zydd.setText(order.getVstel());
            yddd.setText(order.getYddd());
            // The open quantity is shown as a hint rather than as text, so the quantity field
            // stays empty until the user types a value.
            ytsl.setHint(getString(R.string.wt_open, order.getOpen()));
        });
    }

    //开委托单
    private void create() {
        // Each value is trimmed first, so input made only of spaces reaches missing as an empty
        // string.
        String quantity = ytsl.getText().toString().trim();
        String truck = ktch.getText().toString().trim();
        String person = thry.getText().toString().trim();
        if (EntrustCalls.missing(this, quantity, truck, person)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ddno", ddNo);
        params.put("ytnum", quantity);
        params.put("cno", truck);
        params.put("thname", person);
        // Destination and remark do not go through missing and may be sent empty.
        params.put("yddd", yddd.getText().toString().trim());
        params.put("beizhu", beizhu.getText().toString().trim());
        EntrustCalls.post(this, Services_Interface.cjwt, params, response -> {
            CreateOrderDescEntry entry = new Gson().fromJson(response, CreateOrderDescEntry.class);
            if (EntrustCalls.ok(this, entry.getCode(), entry.getMsg())) {
                // The toast shows the form number from the reply's record just before the screen
                // closes.
                ToastUtil.show(this, getString(R.string.wt_created, entry.getRecord().getFrmNo()));
                finish();
            }
        });
    }
}
