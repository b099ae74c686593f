/*
 * Immutable holder for five links named first, last, next, prev and self, any of which may be
 * null.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Links implements Parcelable {
    @Nullable
    public abstract Link first();

    @Nullable
    public abstract Link last();

    @Nullable
    public abstract Link next();

    @Nullable
    public abstract Link prev();

    @Nullable
    public abstract Link self();

    /**
     * Arguments follow the accessor order first, last, next, prev, self, and a null argument
     * leaves that link absent.
     */
    public static Links create(
            @Nullable Link first, @Nullable Link last,
            @Nullable Link next,
            @Nullable Link prev, @Nullable Link self) {
        return new AutoParcelGson_Links(first, last, next, prev, self);
    }
}
