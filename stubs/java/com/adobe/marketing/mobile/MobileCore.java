// Stands in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by
// the registry): the members that the SP library's A/B testing (com.pelvatia.mobile.abtesting) calls.
// Keeps the application, log level, app id and whether a lifecycle session runs.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.Map;

public final class MobileCore {
    private static Application application;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static String appId;
    private static boolean lifecycleRunning;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void start(AdobeCallback<?> completion) {
        if (completion != null) completion.call(null);
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }

    public static boolean isLifecycleRunning() {
        return lifecycleRunning;
    }
}
