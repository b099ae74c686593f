/*
 * Immutable name, numeric id and sender type; it has the same three-property shape as SenderInfo
 * but is a separate type.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Observer implements Parcelable {
    public abstract String name();

    public abstract int id();

    public abstract String senderType();

    public static Observer create(String name, int id, String senderType) {
        return new AutoParcelGson_Observer(name, id, senderType);
    }
}
