/*
 * Serializable model of one opportunity lead list entry, in which every field is nullable or
 * defaulted, so absent keys decode without error. The three Date fields are @Contextual, so
 * decoding needs a Date serializer registered in the serialization module. Helper methods build
 * display text, and computed flags turn raw type and status codes into booleans.
 */
package com.norrino.pros.opportunitycenter.webservice.model

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Keep
@Instrumented
@Serializable
data class OpportunityLeadsListItem(
    var opportunityLeadType: String? = null,//IC to Instant Connect
    var leadStatus: String? = null,//PENDING to Pending
    var taskDescription: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var consumerFirstName: String? = null,
    var consumerLastInitial: String? = null,
    var projectDetails: String? = null,
    @Contextual var createDateTime: Date? = null,
    @Contextual var expireDateTime: Date? = null,
    @Contextual var apptStartTime: Date? = null,
    var apptEndTime: String? = null,
    var updateDateTime: String? = null,
    var timeRemaining: Int = 0,
    var spId: Int = 0,
    var srOid: Int = 0,
    var token : String? = null,
    var read : Boolean = false
) {
    // "City, State Zip" without a trailing comma when state and zip are missing
    fun addressLine2(): String =
        (
            ((if (city == null) "" else city!!).let { if (it.isNotEmpty()) "$it, " else it }) +
                ((if (state == null) "" else state!!).let { if (it.isNotEmpty()) "$it " else it }) +
                (if (zipCode == null) "" else zipCode)
            ).trim().removeSuffix(",")

    fun consumerFullName(): String {
        // Null parts become empty and trim drops the joining space, so first "Ana" with a null
        // initial gives "Ana", and both null gives "".
        return ("${consumerFirstName ?: ""} ${consumerLastInitial ?: ""}").trim()
    }

    /**
     * These flags are exact, case-sensitive matches, so a null or unknown code makes each one
     * false.
     */
    val isInstantConnect: Boolean
        get() = opportunityLeadType == "IC"

    /**
     * isPending and isConsumerOptedIn can't both be true because they test one leadStatus field.
     */
    val isPending: Boolean
        get() = leadStatus == "PENDING"

    val isConsumerOptedIn: Boolean
        get() = leadStatus == "CONS_OPT_IN"

    /**
     * The type flags are likewise mutually exclusive, since each tests opportunityLeadType against
     * a different code.
     */
    val isProSelectOpportunity: Boolean
        get() = opportunityLeadType == "PS"

    val isRegularOpportunity: Boolean
        get() = opportunityLeadType == "OL"

    val isSameDayService: Boolean
        get() = opportunityLeadType == "SDS"
}
