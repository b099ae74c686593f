package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * This interface provides logging callback methods for Region report.
 * it defines callback methods to receive the region log status and any errors encountered.
 */
@Instrumented
public interface PIORegionCompletionListener {

    /**
     * Callback method to notify success or error for region log report
     *
     * @param requestId      returns the request identification number
     * @param regionEventType returns the region event type
     * @param exception      exception object if any exception encountered and null otherwise
     */
    void onRegionReported(String requestId, PIORegionEventType regionEventType, PIORegionException exception);
}
