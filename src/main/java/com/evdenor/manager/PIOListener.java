/*
 * Callback pair that reports an operation's success, or its failure with a message.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface PIOListener {

    void onFailure(String errorMessage);

    void onSuccess();
}
