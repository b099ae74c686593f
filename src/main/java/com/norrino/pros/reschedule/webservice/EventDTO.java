/*
 * Gson and Moshi map the JSON of an appointment update's calendar event onto this bean through
 * matching field annotations, so each field carries the same key for both libraries. Start, end
 * and creation times, and the time zone, stay raw strings. Nothing here parses or checks them. The
 * pro as attendee, the place and the home owner are nested objects of their own types. A key
 * absent from the JSON leaves its field at the Java default: null for objects and strings, 0 for
 * sequence. Each getter and setter only reads or writes its field, with no copying and no
 * validation.
 */
package com.norrino.pros.reschedule.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * The calendar event of an appointment update: its times, attendees, place and texts.
 */
public class EventDTO {

    @SerializedName("uuid")
    @Expose
    @Json(name = "uuid")
    private String uuid;

    /**
     * Kept as the server's text; any date format is the concern of whoever reads or writes it,
     * since this class never converts it.
     */
    @SerializedName("startDt")
    @Expose
    @Json(name = "startDt")
    private String startDt;

    @SerializedName("endDt")
    @Expose
    @Json(name = "endDt")
    private String endDt;

    @SerializedName("createdDt")
    @Expose
    @Json(name = "createdDt")
    private String createdDt;

    /**
     * A primitive int, so an absent key reads as 0 rather than null and cannot be told apart from
     * a real 0.
     */
    @SerializedName("sequence")
    @Expose
    @Json(name = "sequence")
    private int sequence;

    /**
     * Nested object serialized with its own annotated fields under this key.
     */
    @SerializedName("serviceProvider")
    @Expose
    @Json(name = "serviceProvider")
    private UpdateAppointmentServiceProvider serviceProvider;

    /**
     * Travels as its own string beside the start and end strings; nothing here combines them.
     */
    @SerializedName("timezone")
    @Expose
    @Json(name = "timezone")
    private String timezone;

    @SerializedName("summary")
    @Expose
    @Json(name = "summary")
    private String summary;

    @SerializedName("description")
    @Expose
    @Json(name = "description")
    private String description;

    @SerializedName("taskDescription")
    @Expose
    @Json(name = "taskDescription")
    private String taskDescription;

    /**
     * Fully qualified because these types live in another package and are not imported.
     */
    @SerializedName("eventLocation")
    @Expose
    @Json(name = "eventLocation")
    private com.norrino.pros.data.EventLocation eventLocation;

    @SerializedName("homeOwner")
    @Expose
    @Json(name = "homeOwner")
    private com.norrino.pros.data.HomeOwner homeOwner;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public UpdateAppointmentServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(UpdateAppointmentServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public com.norrino.pros.data.EventLocation getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(com.norrino.pros.data.EventLocation eventLocation) {
        this.eventLocation = eventLocation;
    }

    public com.norrino.pros.data.HomeOwner getHomeOwner() {
        return homeOwner;
    }

    public void setHomeOwner(com.norrino.pros.data.HomeOwner homeOwner) {
        this.homeOwner = homeOwner;
    }

}
