/*
 * A screen for changing a customer name. It shows a read-only person name and an editable customer
 * name, both taken from static fields in F. One click listener handles both the back button and
 * the submit button, switching on the view id. Submitting checks the name, posts it as JSON
 * through the shared Volley queue, and parses the reply with Gson. A reply code of 1 returns to
 * CustnameListActivity; any other code only shows the server message.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.ChangePassWordEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateCustnameActivity extends BaseActivity {

    /**
     * These widget fields stay package-visible and unannotated because
     * UpdateCustnameActivity_ViewBinding assigns them directly. They are null until
     * ButterKnife.bind runs.
     */
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    EditText pernrName;
    EditText custName;
    Button upCustname;

    /**
     * Holds the most recent parsed reply; it is overwritten on each response.
     */
    private ChangePassWordEntity changePassWordEntity;//接口返回值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatecustname);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout. initial() must come after this, since it reads pernrName and custName.
        ButterKnife.bind(this);
        initial();
        // Both buttons share one listener class, and onMultiClick tells them apart by view id.
        upCustname.setOnClickListener(new MyOnClickListener());
        back.setOnClickListener(new MyOnClickListener());
    }

    @Override
    protected void initial() {
        super.initial();

        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_14));
        setToolbarNavIcon(R.mipmap.back100);

        // Together with the next three calls, this makes the person name display-only: no cursor,
        // no focus by key or touch, and no visible field background.
        pernrName.setCursorVisible(false);
        pernrName.setFocusable(false);
        pernrName.setFocusableInTouchMode(false);
        pernrName.setBackgroundColor(Color.TRANSPARENT);//让输入框背景变成透明色
        pernrName.setText(F.pernrname);
        custName.setText(F.custname);
    }

    //继承OnMultiClickListener，实现onMultiClick(View v)
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {

            // Read for every click, including back, but only the submit branch uses it. Trimming
            // means a name of only spaces counts as empty.
            String cust_name = custName.getText().toString().trim();//客户名称

            switch (v.getId()) {
                case R.id.back :
                    // Closes this screen and then opens the list screen as a new activity.
                    finish();
                    Intent intent_update = new Intent(UpdateCustnameActivity.this, CustnameListActivity.class);
                    startActivity(intent_update);
                    break;
                case R.id.up_custname :

                    // The empty check runs first, so the length rule only ever sees non-empty
                    // names.
                    if (TextUtils.isEmpty(cust_name)) {
                        ToastUtil.show(UpdateCustnameActivity.this, getString(R.string.cn_warning1));
                    } else if (cust_name.length()>6){
                        ToastUtil.show(UpdateCustnameActivity.this, getString(R.string.cn_warning2));
                    } else {

                        //准备一个post数据 1.先准备要提交的url地址
                        String urlStr = "https://api.example:38830/wtdapi/modifycustomer";

                        //2.准备提交参数
                        Map<String,String> map = new HashMap<String,String>();
                        // mobile, token and id come from static state in F, so it must already
                        // hold the logged-in values and the chosen customer id before this screen
                        // is used.
                        map.put("mobile", F.phone);
                        map.put("token", F.token);
                        map.put("id", F.custid);
                        map.put("cust_name", cust_name);

                        //3. 使用Volley进行封装，取得共用的请求队列
                        RequestQueue requestQueue = HttpUtil.getQueue(UpdateCustnameActivity.this);

                        //4.声明一个请求对象
                        JSONObject jsonObject = new JSONObject(map);
                        //使用JsonObjectRequest对象，来通过封装map参数，然后可以发送一个POST请求
                        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, urlStr, jsonObject,
                                new Response.Listener<JSONObject>() {
                                    /** 5.声明一个成功的响应对象 */
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // The JSON object is turned back into a string so Gson can
                                        // map it onto ChangePassWordEntity.
                                        parseObjectNew(response.toString());

                                    }
                                },new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Network and HTTP failures only show a message built by
                                        // VolleyErrorHelper. The screen stays open and nothing is
                                        // retried.
                                        ToastUtil.show(UpdateCustnameActivity.this,
                                                VolleyErrorHelper.getMessage(error,getApplicationContext()));
                                    }
                                }
                        ) {

                            // 重写getHeaders方法，设置请求头
                            @Override
                            public Map<String, String> getHeaders() {
                                Map<String, String> headers = new HashMap<String, String>();
                                headers.put("Accept", "application/json");
                                headers.put("Content-Type", "application/json; charset=UTF-8");
                                return headers;
                            }
                        };

                        //超时设置，5000代表超时的时间，0代表重试次数，1.0f是超时的递进倍率
                        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
                        requestQueue.add(request);
                    }
                    break;
            }
        }
        /**
         * Volley delivers responses on the main thread, so this parsing and the navigation below
         * run there.
         */
        private void parseObjectNew(String jsonStr){
            Gson gson = new Gson();
            changePassWordEntity = gson.fromJson(jsonStr, ChangePassWordEntity.class);
            // Only a code of 1 counts as success. Every other code keeps the user on this screen,
            // showing the server's msg.
            if (changePassWordEntity.getCode()==1) {
                ToastUtil.show(UpdateCustnameActivity.this, changePassWordEntity.getMsg());
                try {
                    // Pauses 1 s after showing the success message, then moves on to the list
                    // screen.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(UpdateCustnameActivity.this, CustnameListActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.show(UpdateCustnameActivity.this, changePassWordEntity.getMsg());
            }
        }
    }


}
