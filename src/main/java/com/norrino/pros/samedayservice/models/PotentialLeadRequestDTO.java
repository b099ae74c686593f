/*
 * Plain mutable holder for an entity's hash and numeric id, plus an appointment start and a lead
 * expiration as Date values. Setters store the given references with no validation.
 */
package com.norrino.pros.samedayservice.models;

import java.util.Date;

public class PotentialLeadRequestDTO {
    /**
     * Fields are package-private, so other classes in the models package can read and write them
     * without the accessors.
     */
    String entityHash;
    long entityId;
    Date apptStartTime;
    Date leadExpirationDateTime;

    public String getEntityHash() {
        return entityHash;
    }

    public void setEntityHash(String entityHash) {
        this.entityHash = entityHash;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Date getApptStartTime() {
        return apptStartTime;
    }

    public void setApptStartTime(Date apptStartTime) {
        this.apptStartTime = apptStartTime;
    }

    public Date getLeadExpirationDateTime() {
        return leadExpirationDateTime;
    }

    public void setLeadExpirationDateTime(Date leadExpirationDateTime) {
        this.leadExpirationDateTime = leadExpirationDateTime;
    }
}
