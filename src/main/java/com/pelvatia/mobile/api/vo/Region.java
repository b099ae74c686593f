/*
 * Immutable region with its Links, numeric id, abbreviation and name; create passes the four
 * values straight to the AutoParcelGson implementation in accessor order.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Region implements Parcelable {
    public abstract Links links();

    public abstract int id();

    public abstract String abbreviation();

    public abstract String name();

    public static Region create(
            Links links,
            int id,
            String abbreviation,
            String name) {
        return new AutoParcelGson_Region(links, id, abbreviation, name);
    }
}
