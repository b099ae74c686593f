/*
 * Callback that receives a list of message ids on a message-center update.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public interface PIOMessageCenterUpdateListener {

    void onUpdate(List<String> messageIds);
}
