package com.obridex.androidmessaging;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.obridex.androidmessaging";

  public static final String BUILD_TYPE = "release";

  public static final boolean HA_INTERNAL_LOGGING = false;

  public static final boolean VERBOSE_TWILIO_LOGGING = false;
}
