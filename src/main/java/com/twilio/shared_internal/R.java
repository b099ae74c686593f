package com.twilio.shared_internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {

  private R() {
  } // prevent initializing
}
