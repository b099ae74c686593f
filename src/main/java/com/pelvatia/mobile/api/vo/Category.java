package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Immutable category. create() stores categoryId, name and links exactly as given and checks none
 * of them.
 */
@AutoParcelGson
public abstract class Category implements Parcelable {

    /**
     * Constructs a Category with properties.
     * @param categoryId - Category ID for service providers to register for.
     * @param name - Name of category to use when displaying jobs or service providers to users.
     * @param links - A list of links to other related resources.
     */
    public static Category create(int categoryId, String name, Links links) {
        return new AutoParcelGson_Category(categoryId, name, links);
    }

    public abstract int categoryId();

    public abstract String name();

    public abstract Links links();
}
