/*
 * Volley helper. Every request goes through one lazily created RequestQueue built on the
 * application context. post sends a POST whose parameters are URL-encoded into the query string.
 * Errors become a toast through VolleyErrorHelper.
 */
package com.example.achc.achcywapptest.utils;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 描述:拼接请求地址，把参数以 k=v 的形式追加到url后面
 */
public class HttpUtil {
    private static RequestQueue queue;

    /**
     * 全应用共用一个请求队列，不再每次请求都新建队列和线程
     */
    public static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            // The application context keeps the shared queue from holding on to the first caller's
            // Activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public static String getRequestUrl(String url, Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // If url already has a '?', parameters start with '&'; url a?x=1 with {k: "v w"} gives
        // a?x=1&k=v+w.
        boolean first = url.indexOf('?') == -1;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(first ? "?" : "&");
            first = false;
            // A null value is sent as an empty string, giving k=.
            Object value = entry.getValue();
            sb.append(encode(entry.getKey())).append("=").append(encode(value == null ? "" : String.valueOf(value)));
        }
        return sb.toString();
    }

    /**
     * 发送POST请求：参数拼接在url后面，出错时Toast提示，5s超时重试2次（mobile、token由调用方放入params）
     */
    public static void post(Context context, String url, Map<String, Object> params, Response.Listener<String> listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getRequestUrl(url, params), listener,
                error -> ToastUtil.show(context, VolleyErrorHelper.getMessage(error, context.getApplicationContext())));
        //设置5s超时和重试策略
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
        getQueue(context).add(stringRequest);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this raw-string fallback is not reached in
            // practice.
            return s;
        }
    }
}
