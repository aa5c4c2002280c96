package com.example.achc.achcywapptest.Activity;

import com.igexin.sdk.GTIntentService;

/**
 * The app's receiver of push messages, registered with the push SDK.
 */
public class DemoIntentService extends GTIntentService {
}
