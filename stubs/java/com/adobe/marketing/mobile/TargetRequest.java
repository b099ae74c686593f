// Stands in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by
// the registry): the members that the SP library's A/B testing (com.pelvatia.mobile.abtesting) calls.
package com.adobe.marketing.mobile;

public class TargetRequest extends TargetPrefetch {
    private final String defaultContent;
    private final AdobeCallback<String> contentCallback;

    public TargetRequest(String mboxName, TargetParameters targetParameters, String defaultContent,
                         AdobeCallback<String> contentCallback) {
        super(mboxName, targetParameters);
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public AdobeCallback<String> getContentCallback() {
        return contentCallback;
    }
}
