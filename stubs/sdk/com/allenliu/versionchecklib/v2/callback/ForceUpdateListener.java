package com.allenliu.versionchecklib.v2.callback;

/**
 * Stand-in for the version checker's force listener (stubs/sdk): called when a forced update is
 * cancelled.
 */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
