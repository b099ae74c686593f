/*
 * Immutable contact record for a person at a provider: an optional string id, first and last name,
 * optional email and website, a primary phone number and an isPrimary flag.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class ServiceProviderContactInformation implements Parcelable {
    /**
     * The id is a string here, unlike the int ids on types such as ServiceProvider, and it may be
     * null.
     */
    @Nullable
    public abstract String id();

    public abstract String firstName();

    public abstract String lastName();

    @Nullable
    public abstract String email();

    public abstract String primaryPhoneNumber();

    @Nullable
    public abstract String website();

    public abstract boolean isPrimary();

    public static ServiceProviderContactInformation create(
            @Nullable String id,
            String firstName,
            String lastName,
            @Nullable String email,
            String primaryPhoneNumber,
            @Nullable String website,
            boolean isPrimary) {
        return new AutoParcelGson_ServiceProviderContactInformation(id, firstName, lastName, email, primaryPhoneNumber, website, isPrimary);
    }
}
