/*
 * Immutable page of Media items with its Links; it does not declare Parcelable, although Media
 * does.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class ServiceProviderMedia {
    public abstract Links links();

    public abstract List<Media> medias();

    public static ServiceProviderMedia create(Links links, List<Media> medias) {
        return new AutoParcelGson_ServiceProviderMedia(links, medias);
    }
}
