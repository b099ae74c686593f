/*
 * Lists the reasons a payment can be made for. Each constant carries the same uppercase wire name
 * for both Gson and Moshi, so either library maps the same JSON string to it.
 */
package com.norrino.pros.payment.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

enum class PaymentReason {
    @SerializedName("TRIP_CHARGED")
    @Json(name = "TRIP_CHARGED") TripCharge,

    @SerializedName("ESTIMATE_FEE")
    @Json(name = "ESTIMATE_FEE") EstimateFee,

    @SerializedName("DOWN_PAYMENT")
    @Json(name = "DOWN_PAYMENT") DownPayment,

    @SerializedName("PARTIAL_PAYMENT")
    @Json(name = "PARTIAL_PAYMENT") PartialPayment,

    @SerializedName("FINAL_PAYMENT")
    @Json(name = "FINAL_PAYMENT") FinalPayment,

    @SerializedName("RECURRING_PAYMENT")
    @Json(name = "RECURRING_PAYMENT") RecurringPayment,

    @SerializedName("OTHER")
    @Json(name = "OTHER") Other;

    /**
     * Returns a display label rather than the constant name, so name() still gives TripCharge
     * while toString() gives "Trip Charge"; the else branch is reached only by Other.
     */
    override fun toString(): String {
        return when (this) {
            TripCharge -> "Trip Charge"
            EstimateFee -> "Estimate Fee"
            DownPayment -> "Down/Initial Payment"
            PartialPayment -> "Partial Payment"
            FinalPayment -> "Final/Total Payment"
            RecurringPayment -> "Recurring Payment"
            else -> "Other"
        }
    }
}
