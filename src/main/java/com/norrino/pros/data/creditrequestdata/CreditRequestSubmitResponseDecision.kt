/*
 * Holds the decision returned for a submitted credit request, which kotlinx.serialization can
 * encode or decode and Android can pass between components as a Parcelable.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class CreditRequestSubmitResponseDecision(
    var spId: Int = 0,
    var srOid: Int = 0,
    var status: Int = 0,
    var testResults: List<CreditRequestTestResults>? = null,
    var decisionText: String? = null,
    var message: String? = null
) : Parcelable {
    /**
     * Codes for the status field; zero equals the default status, so a decision built without a
     * status reads as NULL.
     */
    companion object {
        const val NULL = 0
        const val APPROVED = 1
        const val DENIED = 2
        const val MANUAL_REVIEW = 3
        const val WARNING_THRESHOLD = 4
        const val NOT_YET_ELIGIBLE = 5
        const val MANUAL_REVIEW_CONFIRMED = 6
        const val WARNING_THRESHOLD_CONFIRMED = 7
    }
}
