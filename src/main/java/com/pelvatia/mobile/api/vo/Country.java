package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Immutable country. create() stores every value as given; nothing here checks the length or
 * format of the abbreviation.
 */
@AutoParcelGson
public abstract class Country implements Parcelable {
    /**
     * Constructs a Country with properties.
     * @param id - Country ID to use when posting as metadata/attribute to jobs.
     * @param abbreviation - ISO Alpha3 country abbreviation of three letters, e.g., USA.
     * @param name - Name of country to display when reading country related jobs or service provider information.
     * @param links - A list of links to other related resources.
     */
    public static Country create(int id, String abbreviation, String name, Links links) {
        return new AutoParcelGson_Country(id, abbreviation, name, links);
    }

    public abstract int id();

    public abstract String abbreviation();

    public abstract String name();

    public abstract Links links();
}
