package com.google.android.gms.cronet;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class R {

    @Instrumented
    public static final class string {
        public static int CronetProviderClassName = 2132017152;
    }
}
