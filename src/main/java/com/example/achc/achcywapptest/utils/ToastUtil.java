/*
 * Shows msg as a short toast in the given context.
 */
package com.example.achc.achcywapptest.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述:Toast工具类
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
