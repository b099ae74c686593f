/*
 * Address section of the profile update body, serialized by Gson as a nested object.
 */
package com.pelvatia.mobile.api.internal;

class ProfileRequestAddress {
    public String firstLine;
    public String secondLine;
    public String city;
    public String region;
    /**
     * countryId is an int, so it is sent as 0 when never set.
     */
    public int countryId;
    public String postalCode;
}
