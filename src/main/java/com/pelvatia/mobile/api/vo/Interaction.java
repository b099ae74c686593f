package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import org.threeten.bp.ZonedDateTime;

/**
 * An Interaction represents the conversation between the user and a single service provider.
 * Records of Interactions are presented as a list of Conversations, this includes messages,
 * price estimates, offers, and other types of information shared between the service provider
 * and the user.
 */
@AutoParcelGson
public abstract class Interaction implements Parcelable {

    /**
     * Constructs an Interaction
     * @param totalCount Number of activity items in the interaction
     * @param unreadCount Number of unread items in the interaction
     * @param observer User information of the user
     * @param lastUpdate Date when the last update was made to the interaction.
     * @param activity Information of the most recent activity in this interaction.
     */
    public static Interaction create(int totalCount, int unreadCount, Observer observer, ZonedDateTime lastUpdate, InteractionActivity activity) {
        // Counts are stored unchecked. Nothing here keeps them non-negative or keeps unreadCount
        // at or below totalCount. observer, lastUpdate and activity may be null.
        return new AutoParcelGson_Interaction(totalCount, unreadCount, observer, lastUpdate, activity);
    }

    public abstract int totalCount();

    public abstract int unreadCount();

    public abstract Observer observer();

    public abstract ZonedDateTime lastUpdate();

    public abstract InteractionActivity activity();
}
