/*
 * Immutable summary of a service request: title, optional description, status as a plain string,
 * numeric id and an optional list of attached Media.
 */
package com.pelvatia.mobile.api.vo;

import android.support.annotation.Nullable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class ServiceProviderMemberInfoServiceRequest {
    public abstract String title();

    @Nullable
    public abstract String description();

    public abstract String status();

    public abstract int serviceRequestId();

    /**
     * This list may be null rather than empty, so check it before looping over it.
     */
    @Nullable
    public abstract List<Media> medias();

    public static ServiceProviderMemberInfoServiceRequest create(
            String title,
            @Nullable String description,
            String status,
            int serviceRequestId,
            @Nullable List<Media> medias) {
        return new AutoParcelGson_ServiceProviderMemberInfoServiceRequest(title, description, status, serviceRequestId, medias);
    }
}
