/*
 * A screen for editing or deleting one delivery place, identified by static fields in F. It reuses
 * the activity_addthdelivery layout, hides its two bonus views and adds a text label to the
 * toolbar's right frame. Tapping that label opens a confirm dialog, and confirming sends a delete
 * request with the parameters built into the URL. The submit button checks the edited place name
 * and posts it as a JSON body. In both paths, a reply code of 1 shows the message, then opens
 * DeliveryActivity and closes this screen. Any other code only shows the message.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.BDDeleteDeliveryEntity;
import com.example.achc.achcywapptest.entity.UpdateDeliveryEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateDeliveryActivity extends BaseActivity {

    /**
     * Package-visible widget fields that ButterKnife.bind fills in onCreate. They are null before
     * that call.
     */
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    EditText etPlace;
    Button bdExpectedplace;
    /**
     * Part of the shared layout but always hidden on this screen by initial().
     */
    TextView etBonus1;
    TextView etBonus2;

    /**
     * Holds the last parsed reply from the update request. The delete path parses into a local
     * variable instead.
     */
    private UpdateDeliveryEntity updateDeliveryEntity;//接口返回值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id bound for this activity, including the two bonus views
        // that initial() hides.
        setContentView(R.layout.activity_addthdelivery);
        ButterKnife.bind(this);
        // Must run after bind, because initial() writes to etPlace and the bonus views, and
        // toolbarRightFrame gets its listener just below.
        initial();
        //点击右上角，确认后删除该地点
        toolbarRightFrame.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateDeliveryActivity.this);

                //    设置Title的内容
                builder.setMessage(R.string.dialog_message);
                builder.setTitle(R.string.dialog_title);

                builder.setPositiveButton(R.string.dialog_btnsure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request is queued, so the reply
                        // arrives with no dialog on screen.
                        dialog.dismiss();

                        //准备提交参数
                        Map<String,Object> map = new HashMap<String,Object>();
                        map.put("id", F.expectedplaceid );
                        map.put("mobile", F.phone);
                        map.put("token", F.token);

                        //3. 使用Volley进行封装，取得共用的请求队列
                        RequestQueue queue = HttpUtil.getQueue(UpdateDeliveryActivity.this);
                        // No retry policy is set, so this request keeps Volley's default timeout
                        // and retries. The reply is read as a plain string.
                        StringRequest request = new StringRequest(
                                Request.Method.POST,HttpUtil.getRequestUrl("https://api.example:38830/wtdapi/Deletearriveplace",map),
                                new Response.Listener<String>(){
                                    @Override
                                    public void onResponse(String response) {
                                        //使用Gson解析
                                        parseObjectdelete(response);
                                    }
                                },
                                new Response.ErrorListener(){
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Every delete failure shows the same fixed warning,
                                        // whatever the cause.
                                        ToastUtil.show(UpdateDeliveryActivity.this, getString(R.string.ty_warning1));
                                    }
                                }
                        );
                        queue.add(request);

                    }
                });

                // Cancel only closes the dialog and sends nothing.
                builder.setNegativeButton(R.string.dialog_btncancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });
        // Only the submit button uses MyOnClickListener. The back button uses a plain
        // View.OnClickListener.
        bdExpectedplace.setOnClickListener(new MyOnClickListener());
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Closes this screen and then opens the delivery list as a new activity.
                UpdateDeliveryActivity.this.finish();
                Intent intent = new Intent(UpdateDeliveryActivity.this, DeliveryActivity.class);
                UpdateDeliveryActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();

        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_24));
        setToolbarNavIcon(R.mipmap.back100);

        // Builds the toolbar's right-side label in code (white text, size 20) and places it in
        // toolbarRightFrame, which is the view that opens the delete dialog.
        TextView tv=new TextView(super.activity);
        tv.setText(R.string.bd_deletepeople);
        tv.setTextSize(20);
        tv.setTextColor(Color.parseColor("#ffffff"));
        addToolbarRightFrame(tv);

        // Prefills the field with the place chosen before this screen opened, so the user edits
        // the current value.
        etPlace.setText(F.expectedplace);
        etBonus1.setVisibility(View.GONE);
        etBonus2.setVisibility(View.GONE);
    }

    /**
     * Parses the delete reply. A code of 1 is the only success case: it shows the message, pauses
     * 1 s and then returns to the delivery list. Any other code shows the server's msg and leaves
     * the screen open.
     */
    private void parseObjectdelete(String jsonStr){
        Gson gson = new Gson();
        BDDeleteDeliveryEntity bdDeleteDeliveryEntity = gson.fromJson(jsonStr.toString(), BDDeleteDeliveryEntity.class);
        if (bdDeleteDeliveryEntity.getCode()==1) {
            ToastUtil.show(UpdateDeliveryActivity.this, bdDeleteDeliveryEntity.getMsg());
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(UpdateDeliveryActivity.this, DeliveryActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.show(UpdateDeliveryActivity.this, bdDeleteDeliveryEntity.getMsg());
        }
    }

    //继承OnMultiClickListener，实现onMultiClick(View v)
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {

            // Trimmed, so a place made only of spaces counts as empty and is rejected.
            String yddd = etPlace.getText().toString().trim();//原地点

            switch (v.getId()) {
                case R.id.bd_expectedplace :
                    // The empty check runs first, so the length rule sees only non-empty input.
                    if (TextUtils.isEmpty(yddd)) {
                        ToastUtil.show(UpdateDeliveryActivity.this, getString(R.string.bd_warning10));
                    } else if (etPlace.length()>=9){
                        ToastUtil.show(UpdateDeliveryActivity.this, getString(R.string.bd_warning11));
                    } else {

                        //准备一个post数据 1.先准备要提交的url地址
                        String urlStr = "https://api.example:38830/wtdapi/Changearriveplace";

                        //2.准备提交参数
                        Map<String,String> map = new HashMap<String,String>();
                        // mobile, token and id come from static state in F, which must already
                        // hold the login values and the chosen place's id.
                        map.put("mobile", F.phone);
                        map.put("token", F.token);
                        map.put("expectedplace", yddd );
                        map.put("id", F.expectedplaceid);

                        //3. 使用Volley进行封装，取得共用的请求队列
                        RequestQueue requestQueue = HttpUtil.getQueue(UpdateDeliveryActivity.this);

                        //4.声明一个请求对象
                        JSONObject jsonObject = new JSONObject(map);
                        //使用JsonObjectRequest对象，来通过封装map参数，然后可以发送一个POST请求
                        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, urlStr, jsonObject,
                                new Response.Listener<JSONObject>() {
                                    /** 5.声明一个成功的响应对象 */
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        parseObjectNew(response.toString());

                                    }
                                },new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastUtil.show(UpdateDeliveryActivity.this,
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

                        //超时设置，10000代表超时的时间，0代表重试次数，1.0f是超时的递进倍率
                        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
                        requestQueue.add(request);
                    }
                    break;
            }
        }
        /**
         * Runs on Volley's response thread, the main thread, and maps the reply onto
         * UpdateDeliveryEntity.
         */
        private void parseObjectNew(String jsonStr){
            Gson gson = new Gson();
            updateDeliveryEntity = gson.fromJson(jsonStr, UpdateDeliveryEntity.class);
            // A code of 1 shows the message, pauses 1 s, opens DeliveryActivity and finishes this
            // screen. Any other code only shows the server's msg.
            if (updateDeliveryEntity.getCode()==1) {
                ToastUtil.show(UpdateDeliveryActivity.this, updateDeliveryEntity.getMsg());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(UpdateDeliveryActivity.this, DeliveryActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.show(UpdateDeliveryActivity.this, updateDeliveryEntity.getMsg());
            }
        }
    }
}
