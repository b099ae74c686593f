/*
 * Immutable sender identity made of a display name, a numeric id and a sender type string, built
 * through create.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class SenderInfo implements Parcelable {
    public abstract String name();

    public abstract int id();

    public abstract String senderType();

    public static SenderInfo create(String name, int id, String senderType) {
        return new AutoParcelGson_SenderInfo(name, id, senderType);
    }
}
