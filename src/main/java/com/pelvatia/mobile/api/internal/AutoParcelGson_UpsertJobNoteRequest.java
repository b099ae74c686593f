/*
 * Immutable UpsertJobNoteRequest value that pairs a job id with note text and rejects a null note
 * in its constructor. Because note is never null, equals and hashCode use it directly.
 */
package com.pelvatia.mobile.api.internal;

final class AutoParcelGson_UpsertJobNoteRequest extends UpsertJobNoteRequest {

    private final int jobId;
    private final String note;

    AutoParcelGson_UpsertJobNoteRequest(
            int jobId,
            String note) {
        this.jobId = jobId;
        if (note == null) {
            throw new NullPointerException("Null note");
        }
        this.note = note;
    }

    @Override
    public int jobId() {
        return jobId;
    }

    @Override
    public String note() {
        return note;
    }

    @Override
    public String toString() {
        return "UpsertJobNoteRequest{"
                + "jobId=" + jobId
                + ", note=" + note
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any UpsertJobNoteRequest through its accessors, so the other object's
        // concrete class does not matter.
        if (o instanceof UpsertJobNoteRequest) {
            UpsertJobNoteRequest that = (UpsertJobNoteRequest) o;
            return (this.jobId == that.jobId())
                    && (this.note.equals(that.note()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR mixing as the status request: for jobId 5 the first
        // two steps give 1000006, then the note hash is folded in.
        int h = 1;
        h *= 1000003;
        h ^= this.jobId;
        h *= 1000003;
        h ^= this.note.hashCode();
        return h;
    }

}
