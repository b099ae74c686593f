/*
 * Immutable description of one media item: caption, file name, kind, optional title, URL and
 * numeric id, with the implementation generated by AutoParcelGson.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Media implements Parcelable {
    public abstract String caption();

    public abstract String filename();

    public abstract String kind();

    @Nullable
    public abstract String title();

    public abstract String url();

    public abstract int mediaId();

    public static Media create(String caption, String filename, String kind, String title, String url, int mediaId) {
        return new AutoParcelGson_Media(caption, filename, kind, title, url, mediaId);
    }
}
