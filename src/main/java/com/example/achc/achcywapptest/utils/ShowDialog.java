/*
 * Shows a modal alert on the caller's activity whose confirm button dismisses it and opens the
 * login screen. The two-argument form picks the password-expiry variant when the message contains
 * that phrase. Otherwise it falls back to the one-argument other-device notice. The class extends
 * BaseActivity, yet both methods work only through the activity passed in.
 */
package com.example.achc.achcywapptest.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.achc.achcywapptest.Activity.BaseActivity;
import com.example.achc.achcywapptest.Activity.loginPageActivity;

/**
 * 描述; 账号在其他设备登录，强制登录跳转
 */

public class ShowDialog extends BaseActivity {


    /**
     * 账号在其他设备登录，强制登录跳转
     * */
    public  void show(final Activity activity){
        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle("异地登录提醒");
        build.setMessage("账号在其他设备登录，请重新登录！");
        build.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The caller's activity is not finished, so it stays below the login screen in the
                // back stack.
                Intent intent = new Intent(activity,loginPageActivity.class);
                activity.startActivity(intent);
            }
        });
        build.create().show();
    }

    /**
     * 返回码为9时的提示：密码已到期时提示密码过期，否则提示账号在其他设备登录，确认后跳转到登录页
     * */
    public void show(final Activity activity, String msg) {
        // indexOf returns -1 when the phrase is absent; a null msg throws before any dialog
        // appears.
        if (msg.indexOf("密码已到期") == -1) {
            show(activity);
            return;
        }
        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle("密码过期提醒");
        build.setMessage(msg);
        build.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, loginPageActivity.class);
                activity.startActivity(intent);
            }
        });
        build.create().show();
    }

}
