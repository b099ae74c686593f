/*
 * Mutable record of one message-center engagement: which message, when, by which user, and whether
 * the message was opened or displayed. All fields start null and are filled through the setters.
 */
package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
class PIOMCEngagement {
    private String             engagementId;
    private String             eventTimeStamp;
    private PIOMCEngagementType type;
    private String             userId;

    public PIOMCEngagement() {

    }

    public String getEngagementId() {
        return engagementId;
    }

    public String getEventTimeStamp() {
        return eventTimeStamp;
    }

    public PIOMCEngagementType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setEngagementId(String engagementId) {
        this.engagementId = engagementId;
    }

    public void setEventTimeStamp(String eventTimeStamp) {
        this.eventTimeStamp = eventTimeStamp;
    }

    public void setType(PIOMCEngagementType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a log-friendly string of all four fields. Null fields print as the text null, and
     * type prints as its enum constant name.
     */
    @Override
    public String toString() {
        return "PIOMCEngagement{" +
                "engagementId='" + engagementId + '\'' +
                ", eventTimeStamp='" + eventTimeStamp + '\'' +
                ", userId='" + userId + '\'' +
                ", type=" + type +
                '}';
    }
}
