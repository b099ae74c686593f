/*
 * Holds an availability payload read from JSON by Gson or Moshi: a timezone name as a plain string
 * and a list of per-day schedules, each mapped to the same JSON key.
 */
package com.norrino.pros.reschedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.util.List;

public class AvailableTime {

    @SerializedName("timezone")
    @Expose
    @Json(name = "timezone")
    private String timezone;
    @SerializedName("daySchedules")
    @Expose
    @Json(name = "daySchedules")
    private List<DaySchedule> daySchedules = null;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public List<DaySchedule> getDaySchedules() {
        return daySchedules;
    }

    public void setDaySchedules(List<DaySchedule> daySchedules) {
        this.daySchedules = daySchedules;
    }
}
