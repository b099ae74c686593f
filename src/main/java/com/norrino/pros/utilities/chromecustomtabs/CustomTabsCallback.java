package com.norrino.pros.utilities.chromecustomtabs;

import androidx.browser.customtabs.CustomTabsClient;

import com.newrelic.agent.android.instrumentation.Instrumented;

/*
    An interface that can be implemented to help connect to the chrome custom tabs service
 */

@Instrumented
public interface CustomTabsCallback {
    /*
        Called when the custom tabs service is connected
     */
    void onConnected(CustomTabsClient customTabsClient);
    /**
     * Called when the service disconnects, but only while the connection still holds this
     * callback.
     */
    void onDisconnected();
}
