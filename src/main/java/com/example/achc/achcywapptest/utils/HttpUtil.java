package com.example.achc.achcywapptest.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 描述:拼接请求地址，把参数以 k=v 的形式追加到url后面
 */
public class HttpUtil {

    public static String getRequestUrl(String url, Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean first = url.indexOf('?') == -1;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(first ? "?" : "&");
            first = false;
            Object value = entry.getValue();
            sb.append(encode(entry.getKey())).append("=").append(encode(value == null ? "" : String.valueOf(value)));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
