/*
 * Immutable reference to an attached file: its name, its MIME type and the URL it can be fetched
 * from, built through create.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class MessageMedia implements Parcelable {
    public abstract String filename();

    public abstract String mimeType();

    public abstract String url();

    public static MessageMedia create(String filename, String mimeType, String url) {
        return new AutoParcelGson_MessageMedia(filename, mimeType, url);
    }
}
