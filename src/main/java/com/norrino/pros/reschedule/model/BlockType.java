/*
 * Lists the kinds of time block a TimeBlock can carry, each mapped to its lower-case JSON string
 * for both Gson and Moshi.
 */
package com.norrino.pros.reschedule.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public enum BlockType {

    @SerializedName("appointment")
    @Json(name = "appointment")
    APPOINTMENT("appointment"),

    @SerializedName("free")
    @Json(name = "free")
    FREE("free"),

    @SerializedName("unavailable")
    @Json(name = "unavailable")
    UNAVAILABLE("unavailable"),

    @SerializedName("blocked")
    @Json(name = "blocked")
    BLOCKED("blocked");

    /**
     * Holds the same string as the JSON annotation on each constant.
     */
    private String type;

    BlockType(String type) {
        this.type = type;
    }
}
