/*
 * Holds one opportunity lead as a mutable value that can be serialized and parcelled: request
 * fields, contact address and phone, expiry times, match counts, potential leads, and questions
 * with answers. Two of its properties read from JSON keys with different names. Callers get the
 * first potential lead through potentialLead and check the coordinates with hasPreciseLocation.
 */
package com.norrino.pros.opportunityleads.webservice.model

import kotlin.math.abs
import android.os.Parcelable
import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing fields. For example, latitude 0.05 and
 * longitude -0.02 are both under 0.1, so hasPreciseLocation returns false, while latitude 0.1
 * alone makes it return true.
 */
@Keep
@Serializable
@Parcelize
@Instrumented
@Deprecated(message = "Deprecated in favor of OpportunityDetailDto")
data class OpportunityLeadDTO(
    var srOid: Int = 0,
    var oppLeadStatus: String? = null,
    var srType: String? = null,
    var taskDescription: String? = null,
    var srUserDescription: String? = null,
    var srStatus: String? = null,
    var matchType: Int = 0,
    var submitDateTime: String? = null,
    var conFirstName: String? = null,
    var conLastName: String? = null,
    var addressType: String? = null,
    var conAddressLine1: String? = null,
    var conCity: String? = null,
    var conState: String? = null,
    var conZip: String? = null,
    var conDayTimePhone: String? = null,
    var mapPoint: String? = null,
    var spExpireTime: String? = null,
    var spExpireTimeInSeconds: Int = 0,
    var totalExpireTimeInSeconds: Int = 0,
    @SerialName(value = "oppLeadPotLeads")
    var potentialLeads: List<OppLeadPotentialLeadDTO> = listOf(),
    @SerialName(value = "questionsAndAnswersDto")
    var questionsAndAnswers: List<QuestionsAndAnswersDTO> = listOf(),
    var taskPLCategoryId: Int = 0,
    var conPreciseLatitude: Double = 0.0,
    var conPreciseLongitude: Double = 0.0,
    var matchedPros: Int = 0,
) : Parcelable {

    // A location counts as precise unless both coordinates are (near) zero.
    fun hasPreciseLocation(): Boolean =
        !(abs(conPreciseLatitude) < 0.1 && abs(conPreciseLongitude) < 0.1)

    /**
     * Throws NoSuchElementException when potentialLeads is empty.
     */
    val potentialLead: OppLeadPotentialLeadDTO
        get() = potentialLeads.first()
}
