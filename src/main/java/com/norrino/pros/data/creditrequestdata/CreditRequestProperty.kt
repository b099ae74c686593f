/*
 * Holds credit request settings keyed by spId (thresholds, contact limits, guideline texts, a
 * status-to-icon map and reasons) in a class that can be serialized and parcelled, and maps
 * integer status codes to UI resources. All three companion lookups sort codes into the same four
 * groups, so a given status gets a matching color, flag and banner text. Any code outside 0 to 10
 * yields -1 from each lookup.
 */
package com.norrino.pros.data.creditrequestdata

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.norrino.pros.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class CreditRequestProperty(
    var spId: Int = 0,
    var warningThreshold: Int = 0,
    var manualReviewThreshold: Int = 0,
    var maxLeadAgeCutoff: Int = 0,
    var leadContactWindowHours: Int = 0,
    var requiredContactAttempts: Int = 0,
    var hasActiveCallTracking: Boolean? = null,
    var copyGuideLines: MutableList<String> = mutableListOf(),
    var statusToIconMapping: MutableMap<Int, String> = hashMapOf(),
    var creditRequestReasons: CreditRequestReasons = CreditRequestReasons(),
) : Parcelable {

    // Only the scalar fields and the guidelines are listed; the mapping and reasons are left out
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CreditRequestProperty \n")
        sb.append("  spId: $spId\n")
        sb.append("  warningThreshold: $warningThreshold\n")
        sb.append("  manualReviewThreshold: $manualReviewThreshold\n")
        sb.append("  maxLeadAgeCutoff: $maxLeadAgeCutoff\n")
        sb.append("  leadContactWindowHours: $leadContactWindowHours\n")
        sb.append("  requiredContactAttempts: $requiredContactAttempts\n")
        sb.append("  hasActiveCallTracking: $hasActiveCallTracking\n")
        sb.append("  copyGuideLines: $copyGuideLines\n")
        return sb.toString()
    }

    companion object {
        /**
         * Resolves a status code to a color resource, for example 4 falls in the 1, 4, 10 group
         * and gives the under-review color. The -1 fallback is not a usable resource ID, so
         * callers must check for it first.
         */
        @ColorRes
        fun getStatusColor(statusValue: Int): Int {
            return when (statusValue) {
                0, 7 -> R.color.credit_request_default

                1, 4, 10 -> R.color.credit_request_under_review

                2 -> R.color.credit_request_approved
                3, 5, 6, 8, 9 -> R.color.credit_request_ineligible

                else -> -1
            }
        }

        /**
         * Uses the same code groups as getStatusColor, so a new status must be added to all three
         * lookups together.
         */
        fun getStatusFlagDrawable(statusValue: Int): Int {
            return when (statusValue) {
                0, 7 -> R.drawable.ic_flag_dark_blue
                1, 4, 10 -> R.drawable.ic_flag_yellow
                2 -> R.drawable.ic_flag_green
                3, 5, 6, 8, 9 -> R.drawable.ic_flag_gray
                else -> -1
            }
        }

        /**
         * Codes 0 and 7 give the request-credit link text instead of a status banner.
         */
        fun getStatusBannerText(statusValue: Int): Int {
            return when (statusValue) {
                0, 7 -> R.string.request_credit_link
                1, 4, 10 -> R.string.credit_request_banner_pending
                2 -> R.string.credit_request_banner_approved
                3, 5, 6, 8, 9 -> R.string.credit_request_banner_ineligible
                else -> -1
            }
        }
    }
}
