/*
 * Holds lead status values as string constants, and each constant carries a SerializedName equal
 * to its own value.
 */
package com.norrino.pros.utilities

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
object PotentialLeadStatusStrings {
    @SerializedName("SP_OPTIN_GOAL_ACHIEVED")
    const val SpOptInGoalAchieved = "SP_OPTIN_GOAL_ACHIEVED"
    @SerializedName("ACCEPTED")
    const val Accepted = "ACCEPTED"
    @SerializedName("ACTIVE")
    const val Active = "ACTIVE"
    @SerializedName("EXPIRED")
    const val Expired = "EXPIRED"
    @SerializedName("TOO_SLOW")
    const val TooSlow = "TOO_SLOW"
    @SerializedName("MATCHED")
    const val Matched = "MATCHED"
    @SerializedName("DECLINED")
    const val Declined = "DECLINED"

}
