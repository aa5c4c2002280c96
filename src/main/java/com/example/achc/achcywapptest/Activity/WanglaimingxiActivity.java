/*
 * Lets the user pick one or more customer numbers and a start and end date, then sends a request
 * built from them and from the values F.phone, F.token and F.email. On creation the screen loads
 * the customer list, and parseObject01 fills the items and flags arrays. show() presents those
 * arrays as a multi-choice dialog, and the confirmed choice lands in the read-only customer field.
 * The send button's listener checks the fields and the date span, posts a JSON body and shows a
 * progress dialog. It hands the reply to parseObjectNew, which shows the server message or, on
 * code 9, one of two re-login dialogs.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.CustomListEntity;
import com.example.achc.achcywapptest.entity.WanglaimingxiEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WanglaimingxiActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView((R.id.toolbar))
    Toolbar toolbar;
    @BindView(R.id.tv_startdate)
    TextView tvStartdate;
    @BindView(R.id.tv_enddate)
    TextView tvEnddate;
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.btnstartdate)
    ImageButton btnstartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.btnenddate)
    ImageButton btnenddate;
    @BindView(R.id.et_bonus1)
    TextView etBonus1;
    @BindView(R.id.tv_customN)
    TextView tvCustomN;
    @BindView(R.id.et_customN)
    EditText etCustomN;
    @BindView(R.id.btn_xz1)
    ImageButton btnXz1;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.bt_fasong)
    Button btFasong;

    /**
     * Set from the send reply by parseObjectNew and read by showdialog1, so it is non-null only
     * after a send reply has arrived.
     */
    private WanglaimingxiEntity wanglaimingxiEntity;
    /**
     * Filled by parseObject01 with the same customer numbers as items.
     */
    List<String> list;
    /**
     * Comma-joined customer numbers, built up by the check-box clicks in show().
     */
    String custno;
    /**
     * Holds the latest progress dialog so onDestroy can dismiss it; each send replaces it, and it
     * stays null until the first send.
     */
    private ProgressDialog sendDialog;

    /**
     * Last parsed customer-list reply.
     */
    private CustomListEntity customListEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_wanglaimingxi);
        // Binding needs the layout to be set first, and initial() uses the bound fields, so these
        // calls must stay in this order.
        ButterKnife.bind(this);

        initial();
        // Starts the customer-list load; the choice dialog only has entries once this reply has
        // been parsed.
        getbdcustomN();

        // The same view as the bound btnXz1, looked up again by id.
        final ImageButton btn1 = findViewById(R.id.btn_xz1);
        btn1.setVisibility(View.VISIBLE);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        back.setImageResource(R.mipmap.back100);
        btFasong.setOnClickListener(new MyOnClickLister());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置初始日期
        Calendar calendar = Calendar.getInstance();
        // Today's year, month and day are read once here, so both date pickers always open on
        // these values, never on a date picked earlier.
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        btnstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(WanglaimingxiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1: month 2 and day 5 become
                        // "/03/05". This gives the zero-padded, slash-separated form that the send
                        // listener parses with yyyy/MM/dd and splits on "/".
                        etStartdate.setText(String.format("%d/%02d/%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }, mYear, mMonth, mDay).show();
            }
        });
        btnenddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(WanglaimingxiActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same format as the start date, so both fields are compared and split the
                        // same way.
                        etEnddate.setText(String.format("%d/%02d/%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }, mYear, mMonth, mDay).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is closed with its window, so a late dismiss finds nothing to do.
        if (sendDialog != null) {
            sendDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initial() {
        super.initial();

        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_26));
        setToolbarNavIcon(R.mipmap.back100);

        // Both fields are shown but can take neither focus nor a cursor, so they cannot be typed
        // into: the customer field is filled only by the choice dialog, and the mail field only
        // here.
        etCustomN.setCursorVisible(false);
        etCustomN.setFocusable(false);
        etCustomN.setFocusableInTouchMode(false);

        etMail.setCursorVisible(false);
        etMail.setFocusable(false);
        etMail.setFocusableInTouchMode(false);
        // The send listener puts F.email into the request, not this field's text.
        etMail.setText(F.email);
    }

    /**
     * Customer numbers and their checked states, built by parseObject01. Both stay null until a
     * reply with code 1 has been parsed, and when set, the two arrays have the same length.
     */
    String[] items = null;
    boolean[] flags = null;
    /**
     * One-element array holding the comma-joined choice text that the positive button copies into
     * the customer field.
     */
    String[] results = {""};
    String[] array ={""};

    private void show() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle(getString(R.string.dialogtitle_10));
        final TextView tvResult = findViewById(R.id.et_customN);
        // flags is passed in as the starting checks, so the dialog reopens with the earlier
        // choices still checked, even if it was closed without confirming.
        ad.setMultiChoiceItems(items, flags, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                flags[which] = isChecked;
                // Each click rebuilds the text from scratch by walking every flag in list order,
                // so the result follows the list, not the click order: with items A, B, C and A
                // and C checked, it becomes "A,C".
                results[0] = "";
                for (int i = 0; i < flags.length; i++) {
                    if (flags[i]) {
                        if (results[0].equals("")) {
                            results[0] = items[i];
                            // custno is built the same way, but it is only reassigned once a first
                            // checked item is found.
                            custno=items[i];
                        } else {
                            results[0] = results[0] + "," + items[i];
                            custno=custno + "," + items[i];
                        }
                    }
                }
            }
        });
        ad.setPositiveButton(getString(R.string.dialogbutton_1), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The field changes only on the positive button, but custno was already changed by
                // the clicks, so the send reads the field.
                tvResult.setText(results[0]);
            }
        });
        ad.create().show();
    }

    private void getbdcustomN() {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        RequestQueue mQueue = HttpUtil.getQueue(this);

        // The map goes to HttpUtil.getRequestUrl together with the address instead of being set as
        // a request body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://service.example:38830/wtdapi/getCustomer", map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String body) {
                        parseObject01(body);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only a toast is shown; items keeps its old value, which is null on
                // the first load.
                ToastUtil.show(WanglaimingxiActivity.this, VolleyErrorHelper.getMessage(volleyError, getApplicationContext()));
            }
        });
        // Volley's policy: a 5000 ms first timeout and up to 2 retries, with a multiplier of 1.0
        // that adds the current timeout each time, so the attempts wait 5 s, 10 s and 20 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
        mQueue.add(stringRequest);

    }

    private void parseObject01(String body) {
        Gson gson = new Gson();
        customListEntity = new CustomListEntity();
        // Gson builds a new object from the body, replacing the empty one created just before.
        customListEntity = gson.fromJson(body, CustomListEntity.class);
        list = new ArrayList<String>();
        // Only a code of 1 rebuilds the arrays; with any other code the previous items and flags
        // stay, but list has already been emptied.
        if (customListEntity.getCode() == 1) {
            items = new String[customListEntity.getCustomers().size()];
            flags = new boolean[customListEntity.getCustomers().size()];
            for (int i = 0; i <customListEntity.getCustomers().size(); i++) {
                list.add(customListEntity.getCustomers().get(i).getCust_no());
                items[i] =customListEntity.getCustomers().get(i).getCust_no();
                // Every box starts unchecked, so a reload clears earlier choices.
                flags[i] = false;
            }

        }
    }

    /**
     * Shown when a send reply has code 9 and its message lacks the expired-password phrase; the
     * title and message say the account was signed in on another device and ask the user to sign
     * in again. Confirming opens loginPageActivity without finishing this activity.
     */
    public void showdialog(final Activity activity) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, loginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Shown for code 9 replies whose message contains the expired-password phrase, under a
     * password-expiry title.
     */
    public void showdialog1(final Activity activity) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("密码过期提醒");
        // The message is the server's text from the last send reply, so wanglaimingxiEntity must
        // be set before this is called.
        builder.setMessage(wanglaimingxiEntity.getMsg());
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, loginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Handles clicks on the send button; any other view id falls through the switch and does
     * nothing.
     */
    private class MyOnClickLister extends OnMultiClickListener {

        @Override
        public void onMultiClick(View v) {

            switch (v.getId()) {
                case R.id.bt_fasong:
                    // The checks run in a fixed order, customer, then start date, then end date,
                    // and only the first empty field is reported.
                    if (TextUtils.isEmpty(etCustomN.getText().toString().trim())) {
                        ToastUtil.show(WanglaimingxiActivity.this, getString(R.string.bd_warning15));
                    } else if (TextUtils.isEmpty(etStartdate.getText().toString().trim())) {
                        ToastUtil.show(WanglaimingxiActivity.this, getString(R.string.bd_warning16));
                    } else if (TextUtils.isEmpty(etEnddate.getText().toString().trim())) {
                        ToastUtil.show(WanglaimingxiActivity.this, getString(R.string.bd_warning17));
                    } else {
                        String dateBefore = etStartdate.getText().toString().trim();
                        String dateAfter = etEnddate.getText().toString().trim();

                        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy/MM/dd");
                        try {
                            Date d1 = df.parse(dateBefore);
                            Date d2 = df.parse(dateAfter);
                            // A start after the end is rejected; equal dates pass.
                            if (d1.getTime() > d2.getTime()) {
                                ToastUtil.show(WanglaimingxiActivity.this, getString(R.string.bd_warning18));
                                return;
                            }
                            // whole days only, a partial day is dropped
                            double diffDays = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
                            // Spans longer than 30 whole days are rejected: 30 days between the
                            // dates passes, 31 does not.
                            if (diffDays>30){
                                ToastUtil.show(WanglaimingxiActivity.this, getString(R.string.bd_warning19));
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Splitting on "/" and joining the three parts drops the slashes, so a
                        // field "yyyy/03/05" is sent as "yyyy0305".
                        String[] yearstart = etStartdate.getText().toString().trim().split("/");
                        String[] yearend = etEnddate.getText().toString().trim().split("/");
                        Map<String, Object> map = new HashMap<>();
                        map.put("mobile", F.phone);
                        map.put("token", F.token);
                        // The address comes from F.email, not from the mail field.
                        map.put("email", F.email);
                        map.put("yearstart", yearstart[0]+yearstart[1]+yearstart[2]);
                        map.put("yearend", yearend[0]+yearend[1]+yearend[2]);
                        // kunnr is the comma-joined customer text from the field, for example
                        // "A,C".
                        map.put("kunnr", etCustomN.getText().toString().trim());

                        // The dialog closes when the reply or error arrives, at the latest 20 s later by
                        // a timer thread, and when the screen is destroyed.
                        final ProgressDialog proDialog = ProgressDialog.show(WanglaimingxiActivity.this, "", "数据加载中");
                        // Stored so onDestroy can close it if the screen goes away before the
                        // reply.
                        sendDialog = proDialog;
                        // Timer thread: after 20000 ms it dismisses the dialog whether or not a
                        // reply has come; the listeners below also dismiss it, so the dialog can
                        // be dismissed twice.
                        new Thread() {
                            public void run() {
                                try {
                                    sleep(20000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                proDialog.dismiss();
                            }
                        }
                                .start();

                        RequestQueue mQueue = HttpUtil.getQueue(WanglaimingxiActivity.this);
                        // The map becomes the JSON request body.
                        JSONObject jsonObject = new JSONObject(map);
                        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://service.example:38830/wtdapi/sap/ZWTSD_KUNNR_WLMXZ", jsonObject,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        proDialog.dismiss();
                                        parseObjectNew(response.toString());

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                proDialog.dismiss();
                                ToastUtil.show(WanglaimingxiActivity.this, VolleyErrorHelper.getMessage(volleyError,WanglaimingxiActivity.this.getApplicationContext()));
                            }
                        }) {
                            // Both headers declare JSON, one for the expected reply and one for
                            // the request body.
                            @Override
                            public Map<String, String> getHeaders() {
                                HashMap<String, String> headers = new HashMap<String, String>();
                                headers.put("Accept", "application/json");
                                headers.put("Content-Type", "application/json; charset=UTF-8");
                                return headers;
                            }
                        };
                        // Same retry settings as the customer-list load.
                        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
                        mQueue.add(jsonObjectRequest);
                    }

            }
        }

        private void parseObjectNew(String response) {
            Gson gson = new Gson();
            wanglaimingxiEntity = gson.fromJson(response, WanglaimingxiEntity.class);
            // Code 1 and any code other than 9 both just show the server message as a toast.
            if (wanglaimingxiEntity.getCode() == 1) {
                ToastUtil.show(WanglaimingxiActivity.this, wanglaimingxiEntity.getMsg());
            }else if(wanglaimingxiEntity.getCode() == 9){
                // indexOf returns -1 when the expired-password phrase is absent, which picks the
                // other-device dialog.
                if(wanglaimingxiEntity.getMsg().indexOf("密码已到期")==-1){
                    showdialog(WanglaimingxiActivity.this);
                }else{
                    showdialog1(WanglaimingxiActivity.this);
                }
            }else{
                ToastUtil.show(WanglaimingxiActivity.this, wanglaimingxiEntity.getMsg());
            }

        }
    }

}
