/*
 * Value type with no fields; create returns an instance of the AutoParcelGson-generated
 * implementation.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
abstract public class ValidatedMedia {
    public static ValidatedMedia create() {
        return new AutoParcelGson_ValidatedMedia();
    }
}
