/*
 * Declares onAction, a single no-argument callback for dialog action handlers.
 */
package com.norrino.pros.dialogs;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface DialogActionListener {
    void onAction();
}
