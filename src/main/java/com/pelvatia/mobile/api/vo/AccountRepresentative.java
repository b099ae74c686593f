/*
 * Immutable value pairing a name with a phone number. create() is the way in, and it returns the
 * Parcelable implementation, which rejects a null phoneNumber.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class AccountRepresentative implements Parcelable {

    public abstract String name();

    public abstract String phoneNumber();

    public static AccountRepresentative create(String name, String phoneNumber) {
        return new AutoParcelGson_AccountRepresentative(name, phoneNumber);
    }
}
