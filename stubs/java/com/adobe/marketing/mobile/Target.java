// Stands in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by
// the registry): the members that the SP library's A/B testing (com.pelvatia.mobile.abtesting) calls.
// No Target server can be reached here, so no location has an offer of its own: a prefetch completes
// with no error and each requested location answers its default content, as the SDK does when no
// offer comes back. Prefetched and displayed locations are kept in memory.
package com.adobe.marketing.mobile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Target {
    public static final List<String> prefetched = new CopyOnWriteArrayList<>();
    public static final List<String> displayed = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> displayedParameters = new CopyOnWriteArrayList<>();

    public static void registerExtension() {
    }

    public static void prefetchContent(List<TargetPrefetch> mboxPrefetchList, TargetParameters parameters,
                                       AdobeCallback<String> callback) {
        for (TargetPrefetch prefetch : mboxPrefetchList) prefetched.add(prefetch.getMboxName());
        if (callback != null) callback.call(null);
    }

    public static void retrieveLocationContent(List<TargetRequest> mboxRequestList, TargetParameters parameters) {
        for (TargetRequest request : mboxRequestList) {
            if (request.getContentCallback() != null) request.getContentCallback().call(request.getDefaultContent());
        }
    }

    public static void locationsDisplayed(List<String> mboxNames, TargetParameters parameters) {
        displayed.addAll(mboxNames);
        displayedParameters.add(parameters == null ? java.util.Collections.emptyMap() : parameters.getParameters());
    }
}
