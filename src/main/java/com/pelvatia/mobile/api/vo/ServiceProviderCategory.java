/*
 * Immutable category entry for a provider, with its own name, grade, review count and Links.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class ServiceProviderCategory implements Parcelable {
    /**
     * The id is a boxed Integer so that it can be absent; check it for null before unboxing,
     * because auto-unboxing a null throws NullPointerException.
     */
    @Nullable
    public abstract Integer id();

    public abstract String name();

    public abstract String grade();

    public abstract int reviewCount();

    public abstract Links links();

    public static ServiceProviderCategory create(
            @Nullable Integer id,
            String name,
            String grade,
            int reviewCount,
            Links links) {
        return new AutoParcelGson_ServiceProviderCategory(id, name, grade, reviewCount, links);
    }
}
