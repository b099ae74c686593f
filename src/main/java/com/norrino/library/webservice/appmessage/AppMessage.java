/*
 * Message contract implemented by Message and AppMessageClientDTO, where every field is read-only
 * except the fetched app version.
 */
package com.norrino.library.webservice.appmessage;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface AppMessage {
    int getFetchedAppVersion();
    int getId();
    String getMessageText();
    String getMessageTitle();
    int getTypeId();
    void setFetchedAppVersion(int fetchedForApp);
}
