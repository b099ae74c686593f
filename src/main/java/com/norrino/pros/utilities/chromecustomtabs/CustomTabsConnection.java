package com.norrino.pros.utilities.chromecustomtabs;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

/**
 * A wrapper around {@link androidx.browser.customtabs.CustomTabsServiceConnection}
 * that forwards connection events to a weakly held callback
 */

@Instrumented
public class CustomTabsConnection extends CustomTabsServiceConnection {

    /**
     * Held weakly so this connection, which lives as long as the service binding, does not keep
     * the callback reachable.
     */
    private WeakReference<CustomTabsCallback> mConnectionCallback;

    /**
     * @param connectionCallback A implementation of the custom tab callback
     */
    public CustomTabsConnection(CustomTabsCallback connectionCallback){
        mConnectionCallback = new WeakReference<>(connectionCallback);
    }


    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        // Notify the callback that the service is connected
        CustomTabsCallback customTabsCallback = mConnectionCallback.get();
        // The callback may already have been collected, in which case the event is dropped without
        // notice.
        if(customTabsCallback != null){
            customTabsCallback.onConnected(customTabsClient);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Notify the callback that the service is disconnected
        CustomTabsCallback customTabsCallback = mConnectionCallback.get();
        // Same as on connect: disconnects are dropped once the callback is gone.
        if(customTabsCallback != null){
            customTabsCallback.onDisconnected();
        }

    }
}
