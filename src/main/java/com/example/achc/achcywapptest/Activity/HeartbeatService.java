/*
 * Runs a repeating login check while the service is started. onStartCommand schedules the beat
 * Runnable on a Handler. Each run posts a checkpassword request through Volley, using the phone
 * and token in F at that moment, and then reposts itself one interval later. A reply with code 9
 * stops the loop, removes isLogin and token from the AccountInfo preferences, blanks F.token,
 * opens loginPageActivity in a fresh task and stops the service.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.entity.ChangePassWordEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.SharedPfUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 心跳服务：定时校验登录状态，账号失效时清除登录信息并打开登录页
 */
public class HeartbeatService extends Service {
    /**
     * Delay between checks in milliseconds, 60,000, that is one minute.
     */
    public static final long INTERVAL = 60 * 1000;
    private final Handler handler = new Handler();
    private RequestQueue queue;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            check();
            // The beat is reposted right after the request is sent rather than after the reply, so
            // a check that never gets an answer does not stop the loop.
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (queue == null) {
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        // Removing any pending beat first keeps repeated start commands from stacking a second
        // loop. The first check runs one interval after the start, not at once.
        handler.removeCallbacks(beat);
        handler.postDelayed(beat, INTERVAL);
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand then starts the loop again.
        return START_STICKY;
    }

    private void check() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.checkpassword, params), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (new Gson().fromJson(response, ChangePassWordEntity.class).getCode() == 9) {
                    // run has already queued the next beat, so it has to be removed here or the
                    // check would fire again after logout.
                    handler.removeCallbacks(beat);
                    SharedPfUtils.getPreferencesUtils("AccountInfo").remove(HeartbeatService.this, "isLogin");
                    SharedPfUtils.getPreferencesUtils("AccountInfo").remove(HeartbeatService.this, "token");
                    F.token = "";
                    Intent intent = new Intent(HeartbeatService.this, loginPageActivity.class);
                    // NEW_TASK is needed to start an activity from a service context, and
                    // CLEAR_TASK drops the activities already open under it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    stopSelf();
                }
            }
        }, error -> {
        });
        // Five-second timeout, two retries, and a backoff multiplier of 1.0, so each retry also
        // waits five seconds. Network errors are ignored, and the next beat simply tries again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
        queue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(beat);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
