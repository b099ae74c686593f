/*
 * Plain data holder for an in-app message: its engagement id, start and expiry timestamps, action
 * Uri and event type. Each field has a getter and setter, and toString prints all five fields.
 */
package com.evdenor.manager;

import android.net.Uri;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PIOInAppMessage {
    private String engagementID;
    /**
     * The timestamps are stored as strings; this class does not parse or check them.
     */
    private String iamStartTS;
    private String iamExpiryTS;
    private Uri iamActionUri;
    private String iamEventType;

    public String getEngagementID() {
        return engagementID;
    }

    public Uri getIamActionUri() {
        return iamActionUri;
    }

    public String getIamEventType() {
        return iamEventType;
    }

    public String getIamExpiryTS() {
        return iamExpiryTS;
    }

    public String getIamStartTS() {
        return iamStartTS;
    }

    public void setEngagementID(String engagementID) {
        this.engagementID = engagementID;
    }

    public void setIamActionUri(Uri iamActionUri) {
        this.iamActionUri = iamActionUri;
    }

    public void setIamEventType(String iamEventType) {
        this.iamEventType = iamEventType;
    }

    public void setIamExpiryTS(String iamExpiryTS) {
        this.iamExpiryTS = iamExpiryTS;
    }

    public void setIamStartTS(String iamStartTS) {
        this.iamStartTS = iamStartTS;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes, and the Uri is printed through its own
        // toString without quotes. A field that was never set prints as null.
        return "PIOInAppMessage{" +
                "engagementID='" + engagementID + '\'' +
                ", iamStartTS='" + iamStartTS + '\'' +
                ", iamExpiryTS='" + iamExpiryTS + '\'' +
                ", iamActionUri=" + iamActionUri +
                ", iamEventType='" + iamEventType + '\'' +
                '}';
    }
}
