package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Immutable city. create() stores id, name and links exactly as given and checks none of them.
 */
@AutoParcelGson
public abstract class City implements Parcelable {
    /**
     * Constructs a City with properties.
     * @param id - City ID to use when posting as metadata/attribute to jobs.
     * @param name - Name of city to display when reading city related jobs or service provider information.
     * @param links - A list of links to other related resources.
     */
    public static City create(int id, String name, Links links) {
        return new AutoParcelGson_City(id, name, links);
    }

    public abstract int id();

    public abstract String name();

    public abstract Links links();
}
