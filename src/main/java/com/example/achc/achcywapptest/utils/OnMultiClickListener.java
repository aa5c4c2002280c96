/*
 * A click listener that passes a click on to onMultiClick only if at least 3000 ms have passed
 * since the last accepted click on this instance.
 */
package com.example.achc.achcywapptest.utils;

import android.view.View;

/**
 * 描述;防止发送多次请求
 */

public abstract class OnMultiClickListener implements View.OnClickListener{
    private long lastClickTime;
    private static final  int MIN_CLICK_DELAY_TIME = 3000;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes. Rejected clicks leave it
        // unchanged, so a click at t+2999 is dropped and one at t+3000 passes.
        if(currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            System.out.println("点击了并请求");
            onMultiClick(v);
        }else {
            System.out.println(lastClickTime);
            System.out.println("点击了不请求");
        }

    }
    public abstract void onMultiClick(View v);
}
