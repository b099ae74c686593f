/*
 * Holds one lead credit request as a set of numeric ids, a source string and a credit amount, and
 * maps numeric credit-request status ids to named states. The enum sorts each state into approved,
 * ineligible or submitted groups, and Unknown falls into none of them.
 */
package com.norrino.pros.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Instrumented
data class LeadCreditRequest(
    var ctrId: Int = 0,
    @SerialName("statusId") @SerializedName("statusId") @Json(name = "statusId") var status: Int = 0,
    @SerialName("subStatusId") @SerializedName("subStatusId") @Json(name = "subStatusId") var subStatus: Int = 0,
    var source: String? = null,
    var spId: Int = 0,
    var srOid: Int = 0,
    var consumerId: Int = 0,
    var creditAmount: Double = 0.0,
    var modifyUserID: Int = 0,
    var taskOid: Int = 0,
    var dupSROID: Int = 0,
    var parentAnswerId: Int = 0,
) : java.io.Serializable {

    /**
     * Each id from 0 to 10 is distinct. fromId takes a Long, so the Int status property must be
     * widened before lookup.
     */
    enum class CreditRequestStatus(val id: Long) {
        Unknown(id = 0),
        New(id = 1),
        ApprovedSMCredit(id = 2),
        Denied(id = 3),
        SubmittedForReview(id = 4),
        VoidedCredit(id = 5),
        ReverseDeny(id = 6),
        Cancelled(id = 7),
        ApprovedFreePTPLead(id = 8),
        VoidedPTPCredit(id = 9),
        PendingDenial(id = 10);

        fun isApproved(): Boolean {
            return when (this) {
                ApprovedSMCredit,
                ApprovedFreePTPLead -> true
                else -> false
            }
        }

        fun isIneligible(): Boolean {
            return when (this) {
                Denied,
                Cancelled,
                ReverseDeny,
                VoidedCredit,
                VoidedPTPCredit -> true
                else -> false
            }
        }

        fun isSubmitted(): Boolean {
            return when (this) {
                New,
                SubmittedForReview,
                PendingDenial -> true
                else -> false
            }
        }

        @Instrumented
        companion object {
            // Falls back to Unknown when no status has the given id.
            fun fromId(id: Long): CreditRequestStatus {
                // For example, 4 gives SubmittedForReview and 11 gives Unknown. The search is a
                // linear scan over all eleven entries.
                return values().find { it.id == id } ?: Unknown
            }
        }
    }
}
