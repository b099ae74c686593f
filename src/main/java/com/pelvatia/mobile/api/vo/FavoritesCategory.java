/*
 * Immutable, parcelable pair of a favorites category id and its name, built through create.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class FavoritesCategory implements Parcelable {

    public static FavoritesCategory create(int id, String name) {
        return new AutoParcelGson_FavoritesCategory(id, name);
    }

    public abstract int id();
    public abstract String name();

}
