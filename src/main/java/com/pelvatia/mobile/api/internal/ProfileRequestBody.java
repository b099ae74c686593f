package com.pelvatia.mobile.api.internal;

/** A profile update; fields left null are not changed. */
class ProfileRequestBody {
    public String description;
    public ProfileRequestAddress address;
    public String email;
    public String website;
    public String phoneNumber;
    public ProfileRequestHours hoursOfOperation;
}
