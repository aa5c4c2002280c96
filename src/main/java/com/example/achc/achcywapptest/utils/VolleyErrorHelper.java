/*
 * Maps a Volley error to a message for the user by checking its type in a fixed order: timeout,
 * connection, server or auth, then a general fallback.
 */
package com.example.achc.achcywapptest.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 描述:把Volley的错误转换成给用户看的提示
 */
public class VolleyErrorHelper {

    /**
     * A null error fails every instanceof check and gets the general message.
     */
    public static String getMessage(Object error, Context context) {
        if (error instanceof TimeoutError) {
            return "连接服务器超时，请稍后重试";
        } else if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "网络连接失败，请检查网络";
        } else if (error instanceof ServerError || error instanceof AuthFailureError) {
            VolleyError volleyError = (VolleyError) error;
            // networkResponse is present only when the server answered; a 500 reply, for example,
            // puts 500 in the text.
            if (volleyError.networkResponse != null) {
                return "服务器错误(" + volleyError.networkResponse.statusCode + ")，请稍后重试";
            }
            return "服务器错误，请稍后重试";
        }
        return "网络异常，请稍后重试";
    }
}
