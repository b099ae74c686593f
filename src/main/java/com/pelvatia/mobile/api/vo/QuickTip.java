/*
 * Immutable pair of a title and a message, built through create; it does not declare Parcelable.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class QuickTip {
    public abstract String title();

    public abstract String message();

    public static QuickTip create(String title, String message) {
        return new AutoParcelGson_QuickTip(title, message);
    }
}
