package com.teldaro.destination;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {

  private R() {
  } // prevent initializing
}
