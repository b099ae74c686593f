/*
 * Immutable, Parcelable value for one activity entry: ids, a read flag, an activity type, the
 * sender, message text, when it occurred and attached media. create() passes its arguments in the
 * same order to AutoParcelGson_ActivityGroup, and no argument is checked for null.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

@AutoParcelGson
public abstract class ActivityGroup implements Parcelable {

    public abstract int entityId();

    public abstract boolean read();

    public abstract String activityType();

    public abstract int activityId();

    public abstract SenderInfo senderInfo();

    public abstract String messageText();

    public abstract ZonedDateTime occurredAt();

    public abstract List<MessageMedia> media();

    public static ActivityGroup create(int entityId, boolean read, String activityType, int activityId, SenderInfo senderInfo, String messageText,
                                       ZonedDateTime occurredAt, List<MessageMedia> media) {
        return new AutoParcelGson_ActivityGroup(entityId, read, activityType, activityId, senderInfo, messageText, occurredAt, media);
    }
}
