/*
 * Entity kinds whose wire names are the same for Gson serialization, toString and parsing.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

import com.google.gson.annotations.SerializedName

/**
 * Gson default implementation simply overrides the field name with this value.
 */
enum class EntityType(private val value: String) {

    @SerializedName("Member")
    MEMBER("Member"),

    @SerializedName("ServiceProvider")
    SP("ServiceProvider");

    override fun toString(): String {
        return value
    }

    companion object {
        fun parseOrNull(value: String?): EntityType? {
            // Matching is exact and case-sensitive against the wire value, so "ServiceProvider"
            // yields SP, while "SP", "member" or null yield null.
            for (type in values()) if (type.toString() == value) return type
            return null
        }
    }
}
