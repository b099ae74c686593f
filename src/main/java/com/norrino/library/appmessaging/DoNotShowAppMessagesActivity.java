package com.norrino.library.appmessaging;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Any activity implementing {@link DoNotShowAppMessagesActivity} will never show App Messages
 */
@Instrumented
public interface DoNotShowAppMessagesActivity {
}
