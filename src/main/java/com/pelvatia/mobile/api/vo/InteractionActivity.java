package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * An InteractionActivity is an item contained in an Interaction. An InteractionActivity represents
 * a single correspondence between the user and the service provider.
 */
@AutoParcelGson
public abstract class InteractionActivity {

    /**
     * Constructs an InteractionActivity
     * @param activityId Activity id of the notification.
     * @param read Whether or not the message has been read
     * @param entityId Entity id.
     * @param userTriggered Whether or not the user triggered the activity
     * @param groups - A Group consists of a text description of the date and time, and a
     *               list of InteractionActivities for the messages made at this time.
     * @param senderInfo - Information about the user who authored the message.
     * @param activityType - The first part of an InteractionActivity identifier; identifies
     *                     the primary task that this Activity was created to support.
     * @param occurredAt - The time that the message was posted/written.
     * @param messageText - Text of the message.
     * @param media - The media associated with the message.
     */
    public static InteractionActivity create(int activityId, boolean read, int entityId, int userTriggered, List<ActivityGroup> groups, Observer senderInfo, String activityType, ZonedDateTime occurredAt, String messageText, List<Media> media) {
        // Ten positional arguments, including three ints in a row: activityId, entityId and
        // userTriggered. Swapping them still compiles.
        return new AutoParcelGson_InteractionActivity(activityId, read, entityId, userTriggered, groups, senderInfo, activityType, occurredAt, messageText, media);
    }

    public abstract int activityId();

    public abstract boolean read();

    public abstract int entityId();

    /**
     * userTriggered is an int, while read is a boolean; this class gives no meaning to particular
     * values.
     */
    public abstract int userTriggered();

    /**
     * Each group holds further InteractionActivity items, so the structure nests. Both this list
     * and media may be null or empty.
     */
    public abstract List<ActivityGroup> groups();

    public abstract Observer senderInfo();

    public abstract String activityType();

    public abstract ZonedDateTime occurredAt();

    public abstract String messageText();

    public abstract List<Media> media();
}
