/*
 * Immutable name and value pair for one rating in ServiceProviderReviewDetail; the value stays a
 * string and is not parsed here.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class ReviewDetailRating implements Parcelable {
    public abstract String name();

    public abstract String value();

    public static ReviewDetailRating create(String name, String value) {
        return new AutoParcelGson_ReviewDetailRating(name, value);
    }
}
