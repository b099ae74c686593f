/*
 * Request body for RescheduleWebService.updateAppointment. The first six fields carry matching
 * Gson and Moshi annotations naming the same JSON keys, so whichever of the two converters the
 * Retrofit instance uses writes the same keys for them. The remaining fields rely on each
 * library's default naming. Every field is read and written only through plain getters and
 * setters.
 */
package com.norrino.pros.reschedule.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrino.pros.data.AppointmentType;
import com.squareup.moshi.Json;

public class UpdateAppointmentBody {

    @SerializedName("actionInitiatorId")
    @Json(name = "actionInitiatorId")
    @Expose
    private long actionInitiatorId;
    @SerializedName("actionUserId")
    @Json(name = "actionUserId")
    @Expose
    private long actionUserId;
    /**
     * Unlike the other ids this one is an int, so it cannot hold values above Integer.MAX_VALUE.
     */
    @SerializedName("appointmentOID")
    @Json(name = "appointmentOID")
    @Expose
    private int appointmentOID;
    @SerializedName("entityId")
    @Json(name = "entityId")
    @Expose
    private long entityId;
    @SerializedName("eventDTO")
    @Json(name = "eventDTO")
    @Expose
    private EventDTO eventDTO;
    @SerializedName("entityHash")
    @Json(name = "entityHash")
    @Expose
    private String entityHash;
    private String actionReason;
    private String actionSourceId;
    private AppointmentType taskDescription;

    public long getActionUserId() {
        return actionUserId;
    }

    public void setActionUserId(long actionUserId) {
        this.actionUserId = actionUserId;
    }

    public long getActionInitiatorId() {
        return actionInitiatorId;
    }

    public void setActionInitiatorId(long actionInitiatorId) {
        this.actionInitiatorId = actionInitiatorId;
    }

    public int getAppointmentOID() {
        return appointmentOID;
    }

    public void setAppointmentOID(int appointmentOID) {
        this.appointmentOID = appointmentOID;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public EventDTO getEventDTO() {
        return eventDTO;
    }

    public void setEventDTO(EventDTO eventDTO) {
        this.eventDTO = eventDTO;
    }

    public String getEntityHash() {
        return entityHash;
    }

    public void setEntityHash(String entityHash) {
        this.entityHash = entityHash;
    }

    public void setActionReason(String actionReason) {
        this.actionReason = actionReason;
    }

    public String getActionReason() {
        return actionReason;
    }

    public String getActionSourceId() {
        return actionSourceId;
    }

    public void setActionSourceId(String actionSourceId) {
        this.actionSourceId = actionSourceId;
    }

    public void setTaskDescription(AppointmentType taskDescription) {
        this.taskDescription = taskDescription;
    }

    public AppointmentType getTaskDescription() {
        return taskDescription;
    }
}
