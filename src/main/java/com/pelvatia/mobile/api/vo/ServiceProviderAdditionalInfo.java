/*
 * Immutable extra facts about a provider: an emergency service flag, an int inBusinessSince value
 * and senior discount text. The two primitive fields always hold a value, while seniorDiscount is
 * a string.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class ServiceProviderAdditionalInfo implements Parcelable {
    public abstract boolean emergencyService();

    public abstract int inBusinessSince();

    public abstract String seniorDiscount();


    public static ServiceProviderAdditionalInfo create(
            boolean emergencyService,
            int inBusinessSince,
            String seniorDiscount) {
        return new AutoParcelGson_ServiceProviderAdditionalInfo(
                emergencyService,
                inBusinessSince,
                seniorDiscount);
    }
}
