/*
 * Immutable, parcelable deal holding its id, title, image URL, category and two prices, the member
 * price and the original price. The prices are BigDecimal, which keeps decimal amounts exact
 * instead of rounding them as binary floating point would.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.math.BigDecimal;

@AutoParcelGson
public abstract class Deal implements Parcelable {
    public static Deal create(BigDecimal memberPrice, int id, BigDecimal originalPrice, String imageUrl, String title, ServiceProviderCategory category) {
        return new AutoParcelGson_Deal(memberPrice, id, originalPrice, imageUrl, title, category);
    }

    public abstract BigDecimal memberPrice();

    public abstract int id();

    public abstract BigDecimal originalPrice();

    public abstract String imageUrl();

    public abstract String title();

    public abstract ServiceProviderCategory category();
}
