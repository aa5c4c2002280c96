/*
 * Lets the signed-in user change their password with a verification code. The get-code button
 * posts the phone and token, and on code 1 parseObject01 starts a 60-second countdown that locks
 * that button; the countdown is kept in the timer field so onDestroy can cancel it. The change
 * button checks the inputs locally, then posts the phone, token, new password and code. On code 1,
 * parseObject sends the user to the login screen and removes the saved login flag and password.
 * One listener class handles all three buttons, switching on the view id.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.ChangePassWordEntity;
import com.example.achc.achcywapptest.entity.CreateCountEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.SharedPfUtils;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ChangePassWordActivity extends BaseActivity {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    EditText newPassword;
    EditText checkNewPassword;
    Button change;
    TextView etPhone;
    View view;
    Button etGetyam;
    EditText etYzm;
    /**
     * Null until the first successful code request, and replaced by each later success.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        // Binding has to come before initial(), which writes F.phone into etPhone.
        ButterKnife.bind(this);
        initial();
        change.setOnClickListener(new MyOnClickListener());
        etGetyam.setOnClickListener(new MyOnClickListener());
        back.setOnClickListener(new MyOnClickListener());
    }

    @Override
    protected void onDestroy() {
        //离开页面时停止验证码倒计时
        if (timer != null) {
            // Cancelling stops onTick and onFinish from touching the button after the screen is
            // gone.
            timer.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_8));
        setToolbarNavIcon(R.mipmap.back100);
        etPhone.setText(F.phone);
    }
    //修改密码的回调
    private void parseObject(String response) {
        Gson gson = new Gson();
        ChangePassWordEntity changePassWordEntity = gson.fromJson(response.toString(), ChangePassWordEntity.class);
        // On code 1 the toast shows, the thread pauses one second, the login screen starts, and
        // isLogin and pwd are both removed from the AccountInfo preferences before this screen
        // finishes. Any other code only shows the message.
        if (changePassWordEntity.getCode() == 1) {
            ToastUtil.show(ChangePassWordActivity.this, changePassWordEntity.getMsg());
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this,loginPageActivity.class);
            startActivity(intent);
            SharedPfUtils.getPreferencesUtils("AccountInfo").remove(ChangePassWordActivity.this, "isLogin");
            SharedPfUtils.getPreferencesUtils("AccountInfo").remove(ChangePassWordActivity.this, "pwd");
            finish();
        } else {
            ToastUtil.show(ChangePassWordActivity.this, changePassWordEntity.getMsg());
        }

    }
    //获取验证码的回调
    private void parseObject01(String response) {
        Gson gson = new Gson();
        CreateCountEntity createCountEntity = gson.fromJson(response.toString(), CreateCountEntity.class);
        if (createCountEntity.getCode() == 1) {
            Toast.makeText(getApplication(),createCountEntity.getMsg(),Toast.LENGTH_LONG).show();
            // Fires every second for 60 s. Each tick disables the button and shows the whole
            // seconds left using integer division, so 59400 ms shows "59s". onFinish re-enables
            // the button and restores its label.
            timer = new CountDownTimer(60000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    etGetyam.setEnabled(false);
                    etGetyam.setText(millisUntilFinished/1000+"s");
                }
                @Override
                public void onFinish() {
                    etGetyam.setEnabled(true);
                    etGetyam.setText(getString(R.string.cpw_warning4));
                }
            }.start();

        } else {
            ToastUtil.show(ChangePassWordActivity.this, createCountEntity.getMsg());
        }
    }
    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            // All three inputs are read and trimmed on every click, so an entry of only whitespace
            // counts as empty.
            String code = etYzm.getText().toString().trim();
            String password = newPassword.getText().toString().trim();
            String passwordAgain = checkNewPassword.getText().toString().trim();
            switch (v.getId()) {
                //获取验证码
                case R.id.et_getyam:
                    //请求数据
                    Map<String, Object> params = new HashMap<String, Object>();
                    // The code request carries only mobile and token, and no input field is
                    // checked first.
                    params.put("mobile", F.phone);
                    params.put("token", F.token);
                    RequestQueue queue = HttpUtil.getQueue(ChangePassWordActivity.this);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.backend.example:38830/wtdapi/verifyChangeNameCode", params), new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            parseObject01(response);
                        }

                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtil.show(ChangePassWordActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));
                        }
                    }
                    );
                    //设置5s超时和重试策略
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
                    // At most three attempts are made, waiting 5 s, 10 s and 20 s, since Volley
                    // doubles the timeout under a 1.0 multiplier.
                    queue.add(stringRequest);
                    break;
                //修改密码的按钮
                case R.id.change:
                    // The checks run in order and stop at the first failure: empty code, then
                    // empty password, then a mismatch. An empty confirmation with a filled
                    // password fails the equality check.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(ChangePassWordActivity.this, getString(R.string.cpw_warning1));
                        return;
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtil.show(ChangePassWordActivity.this, getString(R.string.cpw_warning2));
                        return;
                    }
                    //判断两次密码是否相同
                    else if (!password.equals(passwordAgain)) {
                        ToastUtil.show(ChangePassWordActivity.this, getString(R.string.cpw_warning3));
                        return;
                    } else {
                        //请求数据
                        Map<String, Object> params2 = new HashMap<String, Object>();
                        params2.put("mobile", F.phone);
                        params2.put("token", F.token);
                        // Only the first password entry is sent; by this point it equals the
                        // confirmation.
                        params2.put("password", password);
                        params2.put("code", code);
                        RequestQueue queue2 = HttpUtil.getQueue(ChangePassWordActivity.this);
                        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.backend.example:38830/wtdapi/modifypassword", params2), new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                parseObject(response);
                            }

                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastUtil.show(ChangePassWordActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));
                            }
                        }
                        );
                        //设置10s超时和重试策略
                        stringRequest2.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1.0f));
                        // With a 10 s start and a 1.0 multiplier, the attempts wait 10 s, 20 s and
                        // 40 s.
                        queue2.add(stringRequest2);
                    }
                    break;
                //返回按钮的功能
                case R.id.back:
                    finish();
                    break;
            }
        }
    }
}
