/*
 * Request value holding a job id and a note; create builds it by passing both, unchanged, to
 * AutoParcelGson_UpsertJobNoteRequest.
 */
package com.pelvatia.mobile.api.internal;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class UpsertJobNoteRequest {
    public static UpsertJobNoteRequest create(int jobId, String note) {
        return new AutoParcelGson_UpsertJobNoteRequest(jobId, note);
    }

    public abstract int jobId();

    public abstract String note();
}
