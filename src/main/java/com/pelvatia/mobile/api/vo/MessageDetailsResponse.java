/*
 * Immutable message detail response that groups a list of ActivityGroup entries with a
 * MessageDetailObserver and the Links of the response.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class MessageDetailsResponse implements Parcelable {
    public abstract List<ActivityGroup> activities();

    public abstract MessageDetailObserver observer();

    public abstract Links links();

    public static MessageDetailsResponse create(List<ActivityGroup> activities, MessageDetailObserver observer, Links links) {
        return new AutoParcelGson_MessageDetailsResponse(activities, observer, links);
    }
}
