/*
 * Gives each activity kind a wire string and an activity class, and finds a kind from its wire
 * string.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.vo

import com.google.gson.annotations.SerializedName

enum class ActivityType(private val value: String, val typeClass: Class<*>) {

    @SerializedName("GenericMessage")
    GENERIC_MESSAGE("GenericMessage", GenericMessageActivity::class.java),

    @SerializedName("DealRedeemed")
    DEAL_REDEEMED("DealRedeemed", DealRedeemedActivity::class.java),

    @SerializedName("LeadAssigned")
    LEAD_ASSIGNED("LeadAssigned", LeadAssignedActivity::class.java);

    companion object {
        fun parseOrNull(value: String?): ActivityType? {
            // Compares against toString, which returns the wire string, so "DealRedeemed" gives
            // DEAL_REDEEMED; a null string, an unknown string or a different letter case gives
            // null.
            return ActivityType.values().find { it.toString().equals(value) }
        }
    }

    override fun toString(): String {
        return value
    }
}
