/*
 * Gson and Moshi map one attendee entry of the calendar event onto this bean, with the same key on
 * both annotations of each field. Role and status are free strings with no checked set of values.
 * The getters and setters do nothing but read and write.
 */
package com.norrino.pros.reschedule.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * The pro as an attendee of the calendar event that an appointment update sends.
 */
public class UpdateAppointmentServiceProvider {

    /**
     * A primitive long, so a missing spId reads as 0.
     */
    @SerializedName("spId")
    @Expose
    @Json(name = "spId")
    private long spId;

    @SerializedName("commonName")
    @Expose
    @Json(name = "commonName")
    private String commonName;

    @SerializedName("role")
    @Expose
    @Json(name = "role")
    private String role;

    @SerializedName("status")
    @Expose
    @Json(name = "status")
    private String status;

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
