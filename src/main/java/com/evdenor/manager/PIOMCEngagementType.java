/*
 * Kinds of message-center engagement that can be tracked: a message being opened or displayed.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum PIOMCEngagementType {
    MSG_OPEN,
    MSG_DISPLAY
}
