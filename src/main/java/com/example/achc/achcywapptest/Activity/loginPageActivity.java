/*
 * Signs a user in with phone and password and prefills both from earlier storage. The login button
 * checks that both trimmed fields are non-empty and posts them through HttpUtil. parseObject then
 * handles the reply: on code 1 it stores the account values, remembers the phone, clears initdate
 * and hands over to FlashActivity.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.LoginEntity;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.SharedPfUtils;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页：手机号 + 密码登录，保存登录信息后经启动页取数据进入主页
 */
public class loginPageActivity extends BaseActivity {
    EditText etPhone;
    EditText etPassword;
    Button btLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        btLogin = (Button) findViewById(R.id.bt_login);
        // Read from the private default preferences file that parseObject writes; the empty
        // default leaves the field blank before the first successful login.
        etPhone.setText(getSharedPreferences("default", Context.MODE_PRIVATE).getString("mobile", ""));
        // Read from the AccountInfo store, where parseObject puts it after a successful login.
        etPassword.setText(SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(this, "pwd"));
        btLogin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                // Trimmed input made only of spaces counts as empty, so no request is sent.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(loginPageActivity.this, getString(R.string.login_warning1));
                    return;
                }
                login(phone, pwd);
            }
        });
    }

    private void login(final String phone, final String pwd) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", phone);
        params.put("password", pwd);
        // phone and pwd are passed along because parseObject stores both and the reply is not read
        // for them.
        HttpUtil.post(this, Services_Interface.login, params, response -> parseObject(response, phone, pwd));
    }

    private void parseObject(String response, String phone, String pwd) {
        LoginEntity loginEntity = new Gson().fromJson(response, LoginEntity.class);
        // Any code other than 1 is a failure: the server message is shown and nothing is stored.
        if (loginEntity.getCode() != 1) {
            ToastUtil.show(loginPageActivity.this, loginEntity.getMsg());
            return;
        }
        SharedPfUtils account = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo);
        // All values are stored as strings, including isLogin as true and lastlogintime as epoch
        // milliseconds.
        account.putString(this, "isLogin", "true");
        account.putString(this, "token", loginEntity.getToken());
        account.putString(this, "username", loginEntity.getUsername());
        account.putString(this, "pwd", pwd);
        account.putString(this, "lastlogintime", String.valueOf(System.currentTimeMillis()));
        account.putString(this, "email", loginEntity.getEmail());
        account.putString(this, "Checkmessage", loginEntity.getCheckmessage());
        account.putString(this, "colour", loginEntity.getColour());
        // commit writes the phone synchronously, before the screen switches.
        getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("mobile", phone).commit();
        // initdate is removed from the account store before FlashActivity starts, so no value from
        // an earlier session remains there.
        account.remove(this, "initdate");
        startActivity(new Intent(this, FlashActivity.class));
        // finish removes the login screen from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
}
