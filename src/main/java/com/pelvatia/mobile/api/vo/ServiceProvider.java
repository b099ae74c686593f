/*
 * Immutable short form of a service provider: its Links, numeric id, name and overall grade
 * string. ServiceProviderAdditionalDetails carries these same four properties along with many
 * more.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class ServiceProvider implements Parcelable {
    public abstract Links links();

    public abstract int serviceProviderId();

    public abstract String name();

    public abstract String overallGrade();

    public static ServiceProvider create(
            Links links,
            int serviceProviderId,
            String name,
            String overallGrade) {
        return new AutoParcelGson_ServiceProvider(links, serviceProviderId, name, overallGrade);
    }
}
