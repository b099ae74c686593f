// Stands in for Adobe Mobile's Config (com.adobe.mobile, which the registry does not serve): the
// members that the pros app's start and com.norrino.library.logging.BaseEventLogger call. It keeps
// the context, application type, logging flag and lifecycle collection state it is given; there is
// no Adobe backend to report to.
package com.adobe.mobile;

import android.app.Activity;
import android.content.Context;

public final class Config {

    public enum ApplicationType { APPLICATION_TYPE_HANDHELD, APPLICATION_TYPE_WEARABLE }

    private static Context context;
    private static ApplicationType applicationType;
    private static Boolean debugLogging = false;
    private static boolean collectingLifecycleData;

    private Config() {}

    public static void setContext(Context context, ApplicationType applicationType) {
        Config.context = context.getApplicationContext();
        Config.applicationType = applicationType;
    }

    public static void setDebugLogging(Boolean debugLogging) {
        Config.debugLogging = debugLogging;
    }

    public static void collectLifecycleData(Activity activity) {
        Config.collectingLifecycleData = activity != null;
    }

    public static void pauseCollectingLifecycleData() {
        Config.collectingLifecycleData = false;
    }
}
