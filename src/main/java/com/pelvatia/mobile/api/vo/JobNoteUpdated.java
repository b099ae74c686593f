/*
 * Immutable result holding only the id of a job note, built through create.
 */
package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class JobNoteUpdated {
    public static JobNoteUpdated create(int jobNoteId) {
        return new AutoParcelGson_JobNoteUpdated(jobNoteId);
    }

    public abstract int jobNoteId();
}
