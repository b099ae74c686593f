/*
 * Callback for rich content that reports the message id together with either its content or an
 * error.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface PIOMCRichContentListener {

    void onFailure(String messageId, PIOMCMessageError error);

    void onSuccess(String messageId, String messageContent);
}
