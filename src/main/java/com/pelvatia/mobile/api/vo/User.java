/*
 * Value type for a user record whose implementation, AutoParcelGson_User, is generated by the
 * @AutoParcelGson annotation processor. Callers build instances through create and read each field
 * through the abstract accessors below.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class User {

    /**
     * Static factory that passes all eleven values to the generated class, so callers only ever
     * hold the User type.
     */
    public static User create(String email, int sourceUserId, Links links, String firstName, String lastName,
                              String middleName, String mobilePhoneNumber, String primaryPhoneNumber, String status,
                              Address address, ContactPreference contactPreference) {
        return new AutoParcelGson_User(email, sourceUserId, links, firstName, middleName, lastName,
                primaryPhoneNumber, mobilePhoneNumber, status, address, contactPreference);
    }

    abstract public Address address();

    abstract public ContactPreference contactPreference();

    abstract public String email();

    abstract public String firstName();

    abstract public String lastName();

    abstract public Links links();

    abstract public String middleName();

    abstract public String mobilePhoneNumber();

    abstract public String primaryPhoneNumber();

    abstract public String status();

    abstract public int userId();
}
