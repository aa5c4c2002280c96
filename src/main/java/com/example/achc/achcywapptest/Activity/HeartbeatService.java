package com.example.achc.achcywapptest.Activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeartbeatService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
