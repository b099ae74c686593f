/*
 * Immutable, Parcelable postal address holding nested City, Region and Country values,
 * coordinates, links and a few descriptive strings. The Double and Boolean accessors are boxed,
 * while id is a primitive int. Addresses.getPrimaryAddress reads isPrimary to pick the primary
 * entry.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Address implements Parcelable {

    public abstract City city();

    public abstract Region region();

    public abstract Country country();

    public abstract String postalCode();

    public abstract Links links();

    public abstract String firstLine();

    public abstract String secondLine();

    public abstract Double latitude();

    public abstract Double longitude();

    public abstract int id();

    public abstract String yearBuilt();

    public abstract String type();

    public abstract Boolean isPrimary();

    /**
     * create() forwards all thirteen arguments, in this order, to AutoParcelGson_Address, whose
     * constructor stores them without null checks.
     */
    public static Address create(City city, Region region, Country country, String postalCode, Links links, String firstLine, String secondLine,
                                 Double latitude, Double longitude, int id, String yearBuilt, String type, Boolean isPrimary) {
        return new AutoParcelGson_Address(city, region, country, postalCode, links, firstLine, secondLine, latitude, longitude, id, yearBuilt, type, isPrimary);
    }
}
