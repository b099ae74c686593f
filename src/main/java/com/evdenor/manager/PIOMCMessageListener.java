/*
 * Callback for a message-center fetch that reports the center name together with either the
 * messages or an error.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public interface PIOMCMessageListener {

    void onFailure(String messageCenterName,PIOMCMessageError error);

    void onSuccess(String messageCenterName,List<PIOMCMessage> messages);
}
