/*
 * Holds one day of availability, its date and its time blocks, read from a JSON object with the
 * keys date and blocks. It is annotated for both Gson and Moshi.
 */
package com.norrino.pros.reschedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;
import java.util.List;
import org.joda.time.DateTime;

/**
 * One day of the availability that AvailableTime lists: its date and its time blocks.
 */
public class DaySchedule {

    @SerializedName("date")
    @Expose
    @Json(name = "date")
    private DateTime date;

    @SerializedName("blocks")
    @Expose
    @Json(name = "blocks")
    private List<TimeBlock> blocks;

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, not a copy. It is null if the JSON had no blocks.
     */
    public List<TimeBlock> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<TimeBlock> blocks) {
        this.blocks = blocks;
    }

}
