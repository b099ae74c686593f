/*
 * Mutable holder of a user's two names and two phone numbers.
 */
package com.pelvatia.mobile.api.internal;

class UserRequestBody {
    public String firstName;
    public String lastName;
    public String primaryPhoneNumber;
    public String mobilePhoneNumber;
}
