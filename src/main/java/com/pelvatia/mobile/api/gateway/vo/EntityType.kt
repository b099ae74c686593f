/*
 * Maps the gateway's entity type strings to enum constants, both for Gson serialization and for
 * plain string parsing.
 */
package com.pelvatia.mobile.api.gateway.vo

import com.google.gson.annotations.SerializedName

enum class EntityType(private val value: String) {
    @SerializedName("Member")
    MEMBER("Member"),

    @SerializedName("ServiceProvider")
    SP("ServiceProvider");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Compares case-sensitively against each constant's toString value; null or unknown input
         * returns null.
         */
        fun parseOrNull(value: String?): EntityType? {
            for (type in EntityType.values()) {
                if (type.toString() == value) return type
            }

            return null
        }
    }
}
