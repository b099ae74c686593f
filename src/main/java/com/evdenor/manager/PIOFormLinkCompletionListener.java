/*
 * Callback that receives a form-link fetch result together with its click URL.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
interface PIOFormLinkCompletionListener {
    void onSuccess(PIOInternalResponse response, String clickURL);
    void onFailure(PIOInternalResponse error, String clickURL);
}
