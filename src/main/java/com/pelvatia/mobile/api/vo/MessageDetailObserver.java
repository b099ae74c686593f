/*
 * Immutable identity of the observer in a message detail response: a display name plus a numeric
 * entity id and an entity type string.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class MessageDetailObserver implements Parcelable {
    public abstract String name();

    public abstract int observerEntityId();

    public abstract String observerEntityType();

    public static MessageDetailObserver create(String name, int observerEntityId, String observerEntityType) {
        return new AutoParcelGson_MessageDetailObserver(name, observerEntityId, observerEntityType);
    }
}
