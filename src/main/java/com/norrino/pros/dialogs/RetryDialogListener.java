/*
 * Declares onRetry, the callback that MessageDialogFragment calls when Retry is pressed.
 */
package com.norrino.pros.dialogs;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface RetryDialogListener {
    void onRetry();
}
