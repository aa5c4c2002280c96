package com.example.achc.achcywapptest.Activity;

import com.igexin.sdk.PushService;

/**
 * The app's push service, started by the push SDK.
 */
public class DemoPushService extends PushService {
}
