package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's PushManager (stubs/sdk, not the vendor's library): no push server is
 * reached. initialize starts the given push service; registerPushIntentService keeps the service
 * class that would receive push messages.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
    }
}
