package com.norrino.sharedcomponents;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.norrino.sharedcomponents";
    public static final String analyticsKey = "YOUR_ANALYTICS_KEY";
    public static final String clientKey = "YOUR_CLIENT_KEY";
    public static final String clientKeyId = "YOUR_CLIENT_KEY_ID";
    public static final String publicToken = "YOUR_PUBLIC_TOKEN";
    public static final String sdkToken = "YOUR_SDK_TOKEN";
}
