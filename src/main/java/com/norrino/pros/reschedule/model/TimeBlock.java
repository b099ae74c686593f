/*
 * Represents a span of time with a start, an end and a block kind read from JSON, plus a selection
 * flag that has no JSON mapping. Equality and hashing use only the start, end and kind, so
 * toggling selection never changes how a block compares or where it sits in a hash-based
 * collection.
 */
package com.norrino.pros.reschedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import org.joda.time.DateTime;

public class TimeBlock {

    @SerializedName("startTime")
    @Expose
    @Json(name = "startTime")
    private DateTime startTime;

    @SerializedName("endTime")
    @Expose
    @Json(name = "endTime")
    private DateTime endTime;

    @SerializedName("blockType")
    @Expose
    @Json(name = "blockType")
    private BlockType blockType;

    /**
     * Has no JSON annotations and is left out of equals and hashCode, so two blocks that differ
     * only in selection are equal.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(DateTime startTime) {
        this.startTime = startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    public BlockType getBlockType() {
        return blockType;
    }

    public void setBlockType(BlockType blockType) {
        this.blockType = blockType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so a subclass instance never equals a plain TimeBlock.
        if (o == null || getClass() != o.getClass()) return false;

        TimeBlock timeBlock = (TimeBlock) o;

        // Null-safe: two null start times match. Joda DateTime.equals also compares chronology, so
        // equal instants in different zones do not match.
        if (startTime != null ? !startTime.equals(timeBlock.startTime) : timeBlock.startTime != null)
            return false;
        if (endTime != null ? !endTime.equals(timeBlock.endTime) : timeBlock.endTime != null)
            return false;
        // Enum constants are singletons, so a reference comparison is exact and also handles null.
        return blockType == timeBlock.blockType;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, with 0 standing for null, so equal blocks always hash
        // alike.
        int result = startTime != null ? startTime.hashCode() : 0;
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (blockType != null ? blockType.hashCode() : 0);
        return result;
    }
}
