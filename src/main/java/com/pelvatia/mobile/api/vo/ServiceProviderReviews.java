/*
 * Immutable page of Review summaries together with the Links of the page, built through create
 * from the two values.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class ServiceProviderReviews implements Parcelable {
    public abstract Links links();

    public abstract List<Review> reviews();

    public static ServiceProviderReviews create(Links links, List<Review> reviews) {
        return new AutoParcelGson_ServiceProviderReviews(links, reviews);
    }
}
