/*
 * Immutable image entry for a SuperServiceAward: a numeric id, an image URL and a size string,
 * which stays as text and is not parsed into dimensions here.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class SuperServiceAwardDetailsImage implements Parcelable {
    public abstract int superServiceAwardDetailsImageId();

    public abstract String imageUrl();

    public abstract String size();

    public static SuperServiceAwardDetailsImage create(
            int superServiceAwardDetailsImageId,
            String imageUrl,
            String size) {
        return new AutoParcelGson_SuperServiceAwardDetailsImage(
                superServiceAwardDetailsImageId,
                imageUrl,
                size);
    }
}
