/*
 * Reads and writes single values in one named SharedPreferences file chosen at construction. Every
 * call reopens the file by that name from the Context it is given, in private mode. Each write
 * calls commit, which writes synchronously before returning. Wrappers are not cached, and any two
 * with the same name read and write the same stored data.
 */
package com.example.achc.achcywapptest.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 描述:SharedPreferences工具类，用于存取用户资料
 */
public class SharedPfUtils {

    private String NAME;

    private SharedPfUtils(String name) {
        NAME = name;
    }

    private volatile static SharedPfUtils preferencesUtils;

    /**
     * Returns a fresh wrapper on each call; the state lives in the preferences file, not in the
     * object.
     */
    public static SharedPfUtils getPreferencesUtils(String name) {
        return new SharedPfUtils(name);
    }

    public String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        // A missing key yields the empty string; getInt likewise yields 0.
        return sp.getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public Integer getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public boolean exsit(Context context, String key) {
        // A key stored with the empty string counts as absent, so putString(k, "") followed by
        // exsit(k) gives false.
        if(TextUtils.isEmpty(getString(context,key))){
            System.out.println("没有这个属性"+key);
            return  false;
        }
        return true;
    }
    public void remove(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        sp.edit().remove(key).commit();
    }

    public void setBooleanValue(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key,value).commit();
    }
    public boolean getBooleanValue(Context context,String key,boolean defaultValue){
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // defaultValue is returned when the key was never set or has been removed.
        return sp.getBoolean(key, defaultValue);
    }

}
