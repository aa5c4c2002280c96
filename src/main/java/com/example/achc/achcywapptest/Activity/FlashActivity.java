/*
 * Splash screen that prepares global state held in the static fields of F and then navigates away
 * after a delay. It starts a version query, restores the saved account from the "AccountInfo"
 * preferences, and treats the login as expired when the last login is more than seven days old. A
 * logged-in user goes to HomeActivity after 5000 ms, refreshing or reloading four cached figures
 * along the way. Anyone else goes to loginPageActivity after 2000 ms. onDestroy cancels the
 * pending jump.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.GetServerVersion;
import com.example.achc.achcywapptest.entity.HomeDataEntity;
import com.example.achc.achcywapptest.utils.CrashHandler;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.SharedPfUtils;

import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FlashActivity extends AppCompatActivity {
    /**
     * Holds the delayed navigation runnable so that onDestroy can remove it.
     */
    private Handler handler;
    private String phone;
    LinearLayout llFlash;
    private HomeDataEntity homeDataEntity;

    private DownloadBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Crash handling and push registration are set up with the application context before the
        // layout is shown.
        CrashHandler.getInstance().init(getApplicationContext());
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);

        // The request is asynchronous: F's version fields are filled whenever the response
        // arrives, which may be after this screen has navigated away.
        getUpdateInfo();
        // getVersionName returns the package versionCode, so F.clientVersion holds an integer
        // code.
        F.clientVersion = getVersionName(FlashActivity.this);//获取应用的版本号
        handler = new Handler();

        //判断是否自动登录
        String IsLogin = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "isLogin");
        String username = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "username");
        String lastlogintime = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "lastlogintime");
        // The stored token is loaded into F here and may be cleared by the expiry check below.
        F.token = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "token");
        if (!lastlogintime.equals("") && lastlogintime != null) {
            String temp1 = String.valueOf(System.currentTimeMillis());
            Long _tolong1 = Long.parseLong(temp1);

            String temp2 = lastlogintime;
            Long _tolong2 = Long.parseLong(temp2);
            // Only the in-memory token and IsLogin are reset; the stored preferences keep their
            // values. For example, a last login eight days ago gives 8 × 86400000 = 691200000 ms,
            // which is more than 604800000 ms, so the login branch runs.
            if ((_tolong2 + 604800000) < _tolong1) {//距上次登录超过7天（604800000ms）需重新登录
                F.token = "";
                IsLogin = "false";
            }
        }

        // The phone number comes from the "default" preferences file, not "AccountInfo"; phone is
        // never assigned, so the fallback is null.
        F.phone = getSharedPreferences("default", Context.MODE_PRIVATE).getString("mobile", phone);
        // With no saved username, the phone number from the "default" preferences is used as the
        // display name.
        if (username.equals("") || username == null) {
            F.usernname = F.phone;
        } else {
            F.usernname = username;
        }

        if (IsLogin.equals("true")) {
            // Dates formatted as yyyyMMdd compare correctly as integers. For example, day 15 of a
            // month yields a number one larger than day 14. A blank initdate falls back to a fixed
            // early date, so the first launch always refreshes.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String today = formatter.format(curDate);
            String initdate = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "initdate");
            if ((initdate.trim()).equals("")) {
                initdate = "19900101";
            }
            F.email = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "email");
            F.Checkmessage = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "Checkmessage");
            F.colour = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "colour");

            // On a new day ininData fetches the figures from the server; on the same day they are
            // read from the preferences cache. ininData sends F.phone and F.token, so it depends
            // on both having been set above.
            if (Integer.parseInt(today) > Integer.parseInt(initdate)) {//今天大于上次
                ininData();
            } else {
                F.pushKkd = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "pushKkd");
                F.pushZrfh = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "pushZrfh");
                F.pushYkwt = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "pushYkwt");
                F.pushByfh = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(FlashActivity.this, "pushByfh");
            }

            // The 5000 ms jump happens whether or not ininData has answered. lastlogintime is
            // written only when this runnable runs, so removing it in onDestroy also skips that
            // write.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {//定义需要完成的内容，也就是runnable中的run方法
                    SharedPfUtils.getPreferencesUtils("AccountInfo").putString(FlashActivity.this, "lastlogintime", String.valueOf(System.currentTimeMillis()));//登录时保存上次登录时间
                    Intent intent = new Intent(FlashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    FlashActivity.this.finish();
                }
            }, 5000);//延迟的时间，单位是毫秒
        } else {
            // The login path waits 2000 ms and records no login time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {//定义需要完成的内容，也就是runnable中的run方法
                    Intent intent = new Intent(FlashActivity.this, loginPageActivity.class);
                    startActivity(intent);
                    FlashActivity.this.finish();
                }
            }, 2000);//延迟的时间，单位是毫秒
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early cancels the pending jump to home or login.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //更新接口
    public void getUpdateInfo() {
        Map<String, Object> param = new HashMap<String, Object>();
        // Asks the version service about the android edition; the response is handled in
        // parseObject.
        param.put("edition", "android");

        RequestQueue queue = HttpUtil.getQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl("https://server.example:38830/wtdapi/QueryVersion",
                        param),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseObject(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are shown as a toast; F's version fields keep whatever values
                // they already had.
                ToastUtil.show(FlashActivity.this, VolleyErrorHelper.getMessage(error, FlashActivity.this.getApplicationContext()));
            }
        });
        // Volley's DefaultRetryPolicy adds timeout × multiplier to the timeout on each retry. With
        // a multiplier of 1 this allows up to three attempts, timing out at 5000, 10000 and 20000
        // ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,    //超时时间
                2,                                                   //最大重试次数
                1f));
        queue.add(stringRequest);
    }

    private void parseObject(String response) {
        Gson gson = new Gson();
        GetServerVersion bean = gson.fromJson(response.toString(), GetServerVersion.class);
        // Only a response code of 1 copies the version number, download address, notes, contact
        // number, force flag and diff value into F.
        if (bean.getCode() == 1) {
            if (bean != null) {
                F.serverVersion = bean.getVersion().getV_number();
                F.updateAppapkUrl = bean.getVersion().getV_address();
                F.updateAppContent = bean.getVersion().getV_meno();
                F.ywyTel = bean.getVersion().getV_connect();
                F.force =  bean.getVersion().getV_force();
                F.versiondiff =  bean.getVersion().getV_diff();
            }
        }
    }

    /**
     * Looks up this app's own PackageInfo and returns its versionCode as an Integer.
     */
    private Integer getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionCode;
    }

    private void ininData() {
        Map<String, Object> param = new HashMap<String, Object>();
        // Phone and token identify the account to the server; both come from the values set in
        // onCreate.
        param.put("mobile", F.phone);
        param.put("token", F.token);

        RequestQueue queue = HttpUtil.getQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl("https://server.example:38830/wtdapi/sap/ZWTSD_GET_KUNNR_CREDIT_FKIMG",
                        param),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseObjects(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(FlashActivity.this, VolleyErrorHelper.getMessage(error, FlashActivity.this.getApplicationContext()));
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,    //超时时间
                2,                                                   //最大重试次数
                1f));
        queue.add(stringRequest);
    }

    /**
     * Parses the figures response; results reach F and the preferences cache only for code 1.
     */
    private void parseObjects(String response) {
        Gson gson = new Gson();
        homeDataEntity = new HomeDataEntity();
        homeDataEntity = gson.fromJson(response, HomeDataEntity.class);
        if (homeDataEntity.getCode() == 1) {
            if (homeDataEntity != null) {//判空处理
                if (homeDataEntity.getOrder() != null && !homeDataEntity.getOrder().isEmpty()) {
                    // Only the first order entry is read; an empty order list keeps the old figures.
                    F.pushKkd = homeDataEntity.getOrder().get(0).getKlimk().toString();
                    F.pushZrfh = homeDataEntity.getOrder().get(0).getD_fkimg().toString();
                    F.pushYkwt = homeDataEntity.getOrder().get(0).getSauft().toString();
                    F.pushByfh = homeDataEntity.getOrder().get(0).getM_fkimg().toString();


                    // initdate is saved only after a successful parse with at least one order
                    // entry. A failed request leaves it unchanged, so the next launch tries again.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    String today = formatter.format(curDate);
                    SharedPfUtils.getPreferencesUtils("AccountInfo").putString(FlashActivity.this, "initdate", today);
                    // The same four values are cached so that later launches on the same day read
                    // them back in onCreate instead of asking the server.
                    SharedPfUtils.getPreferencesUtils("AccountInfo").putString(FlashActivity.this, "pushKkd", homeDataEntity.getOrder().get(0).getKlimk().toString());
                    SharedPfUtils.getPreferencesUtils("AccountInfo").putString(FlashActivity.this, "pushZrfh", homeDataEntity.getOrder().get(0).getD_fkimg().toString());
                    SharedPfUtils.getPreferencesUtils("AccountInfo").putString(FlashActivity.this, "pushYkwt", homeDataEntity.getOrder().get(0).getSauft().toString());
                    SharedPfUtils.getPreferencesUtils("AccountInfo").putString(FlashActivity.this, "pushByfh", homeDataEntity.getOrder().get(0).getM_fkimg().toString());
                }
            }
        }
        else if (homeDataEntity.getCode() == 0) {
        }
    }

    //imei修改后提示重新登录
    public void showdialog(final Activity activity) {
        // Builds a remote-login notice on the given activity; its confirm button opens the login
        // page.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, loginPageActivity.class);
                // Starts the login page from this activity without finishing either activity.
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
