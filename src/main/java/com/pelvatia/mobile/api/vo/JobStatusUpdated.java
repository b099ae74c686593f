/*
 * Immutable result holding only the id of a job, built through create.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class JobStatusUpdated {
    public static JobStatusUpdated create(int jobId) {
        return new AutoParcelGson_JobStatusUpdated(jobId);
    }

    public abstract int jobId();
}
