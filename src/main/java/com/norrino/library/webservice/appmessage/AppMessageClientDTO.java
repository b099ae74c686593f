/*
 * Mutable holder implementing AppMessage with no checks: each setter stores its argument as given
 * and each getter returns the stored field, so unset ints read as 0 and unset strings as null.
 */
package com.norrino.library.webservice.appmessage;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class AppMessageClientDTO implements AppMessage {
    private int id;
    private int typeId;
    private String messageText;
    private String messageTitle;
    /**
     * Backs getFetchedAppVersion and setFetchedAppVersion, the same accessors that
     * fetchedForAppVersion backs in Message.
     */
    private int fetchedAppVersion;

    @Override
    public int getFetchedAppVersion() {
        return fetchedAppVersion;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getMessageText() {
        return messageText;
    }

    @Override
    public String getMessageTitle() {
        return messageTitle;
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public void setFetchedAppVersion(int fetchedAppVersion) {
        this.fetchedAppVersion = fetchedAppVersion;
    }

    /**
     * This setter and the three below are not on AppMessage, so code holding only the interface
     * cannot change these fields.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
