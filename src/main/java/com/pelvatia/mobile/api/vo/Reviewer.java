/*
 * Immutable reviewer identity: first name, optional last name and numeric user id, shared by
 * Review and ServiceProviderReviewDetail.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Reviewer implements Parcelable {
    public abstract String firstName();

    @Nullable
    public abstract String lastName();

    public abstract int userId();

    /**
     * lastName may be passed as null.
     */
    public static Reviewer create(String firstName, String lastName, int userId) {
        return new AutoParcelGson_Reviewer(firstName, lastName, userId);
    }
}
