// Stands in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by
// the registry): the members that the SP library's A/B testing (com.pelvatia.mobile.abtesting) calls.
// Deep links it is asked to track are kept in memory.
package com.adobe.marketing.mobile;

import android.net.Uri;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileServices {
    public static final List<Uri> trackedDeepLinks = new CopyOnWriteArrayList<>();

    public static void registerExtension() {
    }

    public static void trackAdobeDeepLink(Uri uri) {
        trackedDeepLinks.add(uri);
    }
}
