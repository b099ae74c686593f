/*
 * Holds one lead's consumer, status, appointment and messaging data, and derives display flags and
 * text from it. firstResponderEligible needs isFirstResponder to pass and extraInfoAvailable to
 * fail. extraInfoAvailable checks credit status lookups, isPPOL and emergency. isExtensionMapped
 * picks which masked-number flag counts as mapped. The message fields are var, so they can change
 * after the lead is built.
 */
package com.norrino.pros.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Instrumented
data class PipelineLead(
    val leadId: Long = 0,
    val leadTypeId: Int = 0,
    val taskDescription: String? = "",
    val status: Int = 0,
    val subStatus: Int = 0,
    @Contextual val leadCreateDateTime: Date? = null,
    val srOid: Long = 0,
    val consumerId: Long = 0,
    val consumerFirstName: String? = "",
    val consumerLastName: String? = "",
    val consumerCity: String? = "",
    val consumerState: String? = "",
    val consumerPostalCode: String? = "",
    val notViewed: Boolean = false,
    val markedAsCalled: Boolean = false,
    val emergency: Boolean = false,
    val currentAppointment: AppointmentType = AppointmentType.NONE,
    val hasUnconfirmedAppointment: Boolean = false,
    val leadCreditStatus: Int = 0,
    val managementStatus: Int = 0,
    val called: Boolean = false,
    val legacyExtensionMaskedNumber: Boolean = false,
    val allCallTrackerMaskedNumber: Boolean = false,
    val allCallTrackerMaskedNumberActive: Boolean = false,
    var unreadMessageContent: String? = "",
    var hasMessages: Boolean = false,            //If the lead channel has any messages.
    var channelSid: String? = null,
    var hasNewMessages:Boolean = false,           //If the lead whether it has new messages or not.
    val matchedPros: Int? = null
) : java.io.Serializable {

    /**
     * matchedPros must be exactly 0, and null fails. With matchedPros=0, no messages,
     * isExtensionMapped=true and called=true, the result is false.
     */
    private fun isFirstResponder() = matchedPros != null && matchedPros == 0 &&
            !hasMessages && (!isExtensionMapped || !called) && !markedAsCalled //Without Messages

    //Eligible only when no credit info, PPOL or emergency applies
    val firstResponderEligible: Boolean get() {
        return isFirstResponder() && !extraInfoAvailable
    }

    /**
     * For city "Austin" with empty state and postal code, the builder makes "Austin, ", trim gives
     * "Austin," and removeSuffix leaves "Austin".
     */
    fun addressLine2() = StringBuilder()
        .append(consumerCity?.let { if (it.isNotEmpty()) "$consumerCity, " else it } ?: "")
        .append(consumerState?.let { if (it.isNotEmpty()) "$consumerState " else it } ?: "")
        .append(consumerPostalCode ?: "")
        .toString()
        .trim().removeSuffix(",")


    /**
     * If both names are null, the single space trims to "".
     */
    fun consumerFullName() = StringBuilder()
        .append(consumerFirstName ?: "").append(' ').append(consumerLastName ?: "")
        .toString().trim()

    /**
     * A status of zero or less gives false without any lookup. Otherwise the drawable and banner
     * text values must both be positive.
     */
    private fun isCreditInfoAvailable() = leadCreditStatus.takeIf { it > 0 }?.run {
        val icon = CreditRequestProperty.getStatusFlagDrawable(this)
        val description = CreditRequestProperty.getStatusBannerText(this)
        icon > 0 && description > 0
    } ?: false

    @Instrumented
    @Suppress("EnumEntryName", "unused")
    enum class AppointmentType(val value: String) {

        CONFIRMED("CONFIRMED"),
        UNCONFIRMED("UNCONFIRMED"),
        UNCONFIRMED_RESCHEDULE("UNCONFIRMED_RESCHEDULE"),
        PENDING("PENDING"),
        NONE("NONE"),
        CANCELLED("CANCELLED"),
        UNCONTACTED("UNCONTACTED"),
        UNKNOWN("UNKNOWN")
    }

    private val extraInfoAvailable: Boolean
        get() {
            return isCreditInfoAvailable() || isPPOL || emergency
        }

    /**
     * If allCallTrackerMaskedNumber is false, the legacy flag decides. If it is true, the active
     * flag decides.
     */
    val isExtensionMapped: Boolean get() = if(!allCallTrackerMaskedNumber) {
        legacyExtensionMaskedNumber
    } else {
        allCallTrackerMaskedNumberActive
    }


    /**
     * True only when status equals 1; subStatus is ignored.
     */
    val isPPOL: Boolean
        get() {
            return status.let { value ->
                value == 1
            }
        }

}
