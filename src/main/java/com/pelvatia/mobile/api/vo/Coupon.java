/*
 * Immutable, parcelable coupon value holding a name, a description and the ServiceProviderCategory
 * it belongs to, built through create.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Coupon implements Parcelable {
    public static Coupon create(String description, String name, ServiceProviderCategory category) {
        return new AutoParcelGson_Coupon(name, description, category);
    }

    public abstract ServiceProviderCategory category();

    public abstract String description();

    public abstract String name();
}
