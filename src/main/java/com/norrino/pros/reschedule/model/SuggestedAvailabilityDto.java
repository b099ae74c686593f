/*
 * Carries one suggested slot: an appointment id, start and end instants and a suggestion id,
 * mapped to JSON and marked Serializable. Value equality over all four fields lets lists of these
 * be searched and edited by content.
 */
package com.norrino.pros.reschedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.io.Serializable;

import org.joda.time.DateTime;

public class SuggestedAvailabilityDto implements Serializable {

    @SerializedName("appointmentId")
    @Expose
    @Json(name = "appointmentId")
    private int appointmentId;

    @SerializedName("endDateTime")
    @Expose
    @Json(name = "endDateTime")
    private DateTime endDateTime;

    @SerializedName("startDateTime")
    @Expose
    @Json(name = "startDateTime")
    private DateTime startDateTime;

    /**
     * Has no JSON name annotation, so Gson and Moshi use the field name itself as the key.
     */
    @Expose
    private String suggestedAvailabilityId;

    public int getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(int appointmentId) {
        this.appointmentId = appointmentId;
    }

    public DateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(DateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public DateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(DateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getSuggestedAvailabilityId() {
        return suggestedAvailabilityId;
    }

    public void setSuggestedAvailabilityId(String suggestedAvailabilityId) {
        this.suggestedAvailabilityId = suggestedAvailabilityId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance can compare equal; a null argument fails here
        // and returns false.
        if (!(o instanceof SuggestedAvailabilityDto )) {
            return false;
        }

        SuggestedAvailabilityDto that = (SuggestedAvailabilityDto ) o;

        if (getAppointmentId() != that.getAppointmentId()) {
            return false;
        }
        // Null-safe: two null end times count as equal, while one null and one set do not. Joda
        // DateTime.equals also compares chronology, so the same instant in two different zones is
        // unequal.
        if (getEndDateTime() != null ? !getEndDateTime().equals(that.getEndDateTime()) : that.getEndDateTime() != null) {
            return false;
        }
        if (getStartDateTime() != null ? !getStartDateTime().equals(that.getStartDateTime()) : that.getStartDateTime() != null) {
            return false;
        }
        // The suggestion id follows the same null-safe rule and is the last field checked.
        return getSuggestedAvailabilityId() != null ? getSuggestedAvailabilityId().equals(that.getSuggestedAvailabilityId()) : that.getSuggestedAvailabilityId() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual multiplier of 31, using 0 for
        // nulls, so equal objects hash alike. Example: appointment id 7 with every other field
        // null gives 7, then 217, 6727 and finally 208537.
        int result = getAppointmentId();
        result = 31 * result + (getEndDateTime() != null ? getEndDateTime().hashCode() : 0);
        result = 31 * result + (getStartDateTime() != null ? getStartDateTime().hashCode() : 0);
        result = 31 * result + (getSuggestedAvailabilityId() != null ? getSuggestedAvailabilityId().hashCode() : 0);
        return result;
    }
}
