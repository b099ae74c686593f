/*
 * Immutable pair of a link target and its request method; AutoParcelGson generates the
 * implementation that create returns.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Link implements Parcelable {
    public abstract String href();

    public abstract String method();

    public static Link create(String href, String method) {
        return new AutoParcelGson_Link(href, method);
    }
}
