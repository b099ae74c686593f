/*
 * Maps payment status strings from JSON to constants through Moshi. Some wire names, such as
 * Pro_Reminder and Payout_Failed, differ from the constant names. Unknown has no @Json name, so
 * its wire name is its own constant name.
 */
package com.norrino.pros.payment.webservice

import com.squareup.moshi.Json

enum class ApiPaymentStatus {
    @Json(name = "Created") Created,
    @Json(name = "Notified") Notified,
    @Json(name = "ReEngaged") ReEngaged,
    @Json(name = "Complete") Complete,
    @Json(name = "Pro_Reminder") ProReminder,
    @Json(name = "ConsumerCancelled") ConsumerCancelled,
    @Json(name = "ProCancelled") ProCancelled,
    @Json(name = "Expired") Expired,
    @Json(name = "Error") Error,
    @Json(name = "Charged") Charged,
    @Json(name = "Modified") Modified,
    @Json(name = "Payout_Failed") PayoutFailed,
    @Json(name = "Payout_Created") PayoutCreated,
    @Json(name = "Payout_Updated") PayoutUpdated,
    @Json(name = "Paid") Paid,
    Unknown,

    ;

    companion object {
        /**
         * Created, Notified, ProReminder, ReEngaged, Charged and Modified count as pending.
         * Complete, Paid, Expired, Error, the cancellations and the payout states are left out.
         */
        val PENDING_STATUSES = listOf(
            Created,
            Notified,
            ProReminder,
            ReEngaged,
            Charged,
            Modified,
        )
    }
}
