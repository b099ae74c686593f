/*
 * Lists what can be done to an appointment, each with a numeric id and the string Gson and Moshi
 * use on the wire. The companion finds a constant by id or by name.
 */
package com.norrino.pros.data

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

enum class AppointmentAction(val id: Int, val value: String) {
    @SerializedName("Create")
    @Json(name = "Create")
    CREATE(1, "Create"),

    @SerializedName("Reschedule")
    @Json(name = "Reschedule")
    RESCHEDULE(2, "Reschedule"),

    @SerializedName("Cancel")
    @Json(name = "Cancel")
    CANCELLED(3, "Cancel"),

    @SerializedName("Confirm")
    @Json(name = "Confirm")
    CONFIRMED(4, "Confirm");


    companion object {
        /**
         * Scans the constants in order and returns null for an unknown id.
         */
        fun fromId(id: Int): AppointmentAction? {
            for (action in values()) {
                if (action.id == id) return action
            }
            return null
        }

        /**
         * Ignores case and accepts the wire value or the constant name, so "cancel" and
         * "CANCELLED" both give CANCELLED.
         */
        fun fromName(name: String): AppointmentAction? {
            for (action in values()) {
                if (action.value.equals(name, ignoreCase = true)|| action.toString().equals(
                                name, ignoreCase = true)) return action
            }
            return null
        }
    }
}
