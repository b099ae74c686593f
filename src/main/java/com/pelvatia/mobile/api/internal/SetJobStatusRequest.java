/*
 * Immutable job-status request whose AutoParcelGson-generated implementation holds the job id and
 * status string passed to setJobStatus.
 */
package com.pelvatia.mobile.api.internal;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class  SetJobStatusRequest {
    public static SetJobStatusRequest create(int jobId, String status) {
        return new AutoParcelGson_SetJobStatusRequest(jobId, status);
    }

    public abstract int jobId();

    public abstract String status();
}
