/*
 * Holds one opportunity lead's details as a Parcelable, serializable data class, with helpers that
 * format the consumer's address, judge whether the coordinates are usable, and read the first
 * potential lead. Defaults let absent fields come out null, zero, true or empty.
 */
package com.norrino.pros.opportunityleads.webservice.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.math.abs

@Parcelize
@Serializable
@Instrumented
data class OpportunityDetailDto(
    val oppLeadStatus: String? = null,
    val oppLeadType: String? = null,
    val srOid: Int = 0,
    val taskDescription: String? = null,
    val srUserDescription: String? = null,
    val srStatus: String? = null,
    val submitDateTime: String? = null,
    val consumerFirstName: String? = null,
    val consumerLastName: String? = null,
    val consumerCity: String? = null,
    val consumerState: String? = null,
    val consumerZip: String? = null,
    val consumerPreciseLatitude: Double? = null,
    val consumerPreciseLongitude: Double? = null,
    val spExpireTime: String? = null,
    val spExpireTimeInSeconds: Int? = null,
    val totalExpireTimeInSeconds: Int? = null,
    val canActionOpportunityLeads: Boolean = true,
    val opportunityLeadPotentialLeads: List<PotentialLeadDto> = emptyList(),
    val questionsAndAnswersDto: List<QuestionAnswerDto> = emptyList(),

    ) : Parcelable {
    /**
     * Each part adds its separator only when non-empty, then trimming and dropping a trailing
     * comma clean the end: "Austin","TX","" gives "Austin, TX"; city only gives "Austin"; all null
     * gives "".
     */
    fun formatAddress(): String {
        return buildString {
            consumerCity
                .orEmpty()
                .run { if (isNotEmpty()) "$this, " else this }
                .also { append(it) }
            consumerState.orEmpty()
                .run { if (isNotEmpty()) "$this " else this }
                .also { append(it) }
            consumerZip.orEmpty().also { append(it) }
        }.trim().removeSuffix(",")
    }

    // A location counts as precise unless both coordinates are (near) zero.
    fun hasPreciseLocation(): Boolean {
        // A null coordinate counts as 0.0, so (0.05, 12.3) is still precise.
        return !(abs(consumerPreciseLatitude ?: 0.0) < 0.1 && abs(consumerPreciseLongitude ?: 0.0) < 0.1)
    }

    /**
     * The caller must ensure the list is non-empty, because first() throws NoSuchElementException
     * on an empty list.
     */
    fun getFirstPotentialLead(): PotentialLeadDto = opportunityLeadPotentialLeads.first()
}
