package com.pelvatia.mobile.api.vo;

import auto.parcelgson.AutoParcelGson;

/**
 * Immutable note; the text is stored as given and may be null or empty.
 */
@AutoParcelGson
public abstract class JobNote {
    /**
     * Constructs a JobNote with properties
     * @param jobNoteId Job note ID.
     * @param jobNoteText Job note text.
     */
    public static JobNote create(int jobNoteId, String jobNoteText) {
        return new AutoParcelGson_JobNote(jobNoteId, jobNoteText);
    }

    public abstract int jobNoteId();

    public abstract String jobNoteText();
}
