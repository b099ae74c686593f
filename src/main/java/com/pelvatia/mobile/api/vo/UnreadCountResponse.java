/*
 * Immutable wrapper around a single int unread count, built through create.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class UnreadCountResponse {
    public abstract int unreadCount();

    public static UnreadCountResponse create(int unreadCount) {
        return new AutoParcelGson_UnreadCountResponse(unreadCount);
    }
}
