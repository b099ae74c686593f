/*
 * Immutable set of contact channels for a member, each one a nullable string. Unlike most value
 * types in this package it does not declare Parcelable, so it cannot be passed as a Parcelable.
 * ServiceProviderMemberInfo holds it, and that type does not declare Parcelable either.
 */
package com.pelvatia.mobile.api.vo;

import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class MemberContactInformation {

    @Nullable
    public abstract String email();

    @Nullable
    public abstract String facebook();

    @Nullable
    public abstract String faxNumber();

    @Nullable
    public abstract String mobilePhoneNumber();

    @Nullable
    public abstract String primaryPhoneNumber();

    @Nullable
    public abstract String secondaryPhoneNumber();

    @Nullable
    public abstract String website();

    /**
     * Any of the seven arguments may be null; they are passed on in the same order as the
     * accessors are declared, from email to website.
     */
    public static MemberContactInformation create(
            @Nullable String email,
            @Nullable String facebook,
            @Nullable String faxNumber,
            @Nullable String mobilePhoneNumber,
            @Nullable String primaryPhoneNumber,
            @Nullable String secondaryPhoneNumber,
            @Nullable String website) {
        return new AutoParcelGson_MemberContactInformation(
                email,
                facebook,
                faxNumber,
                mobilePhoneNumber,
                primaryPhoneNumber,
                secondaryPhoneNumber,
                website);
    }

}
