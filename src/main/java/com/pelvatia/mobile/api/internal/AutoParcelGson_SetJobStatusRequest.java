/*
 * Immutable SetJobStatusRequest value that pairs a job id with a status string and rejects a null
 * status in its constructor. Because status can never be null, equals and hashCode call its
 * methods without null checks.
 */
package com.pelvatia.mobile.api.internal;

final class AutoParcelGson_SetJobStatusRequest extends SetJobStatusRequest {

    private final int jobId;
    private final String status;

    AutoParcelGson_SetJobStatusRequest(
            int jobId,
            String status) {
        this.jobId = jobId;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }

    @Override
    public int jobId() {
        return jobId;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public String toString() {
        return "SetJobStatusRequest{"
                + "jobId=" + jobId
                + ", status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SetJobStatusRequest through its accessors, not only this concrete class.
        if (o instanceof SetJobStatusRequest) {
            SetJobStatusRequest that = (SetJobStatusRequest) o;
            return (this.jobId == that.jobId())
                    && (this.status.equals(that.status()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields by multiplying by 1000003 and XOR-ing, with int overflow wrapping: for
        // jobId 5, 1 * 1000003 = 1000003, and 1000003 ^ 5 = 1000006, before the status hash is
        // mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.jobId;
        h *= 1000003;
        h ^= this.status.hashCode();
        return h;
    }

}
