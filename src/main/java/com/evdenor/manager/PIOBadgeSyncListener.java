package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Receives the server response body from a badge sync requested through
 * PIOBadgeManager.setBadgeCount, on success or failure.
 */
@Instrumented
public interface PIOBadgeSyncListener
{
    /**
     * Callback method that is invoked when syncing the badge count with the
     * server fails.
     */
    public void onBadgeSyncedFailure(String response);
    
    /**
     * Callback method that is invoked when the badge count was synced with the
     * server.
     */
    public void onBadgeSyncedSuccess(String response);
}
