/*
 * Converts an SpLead record into a PipelineLead for the pipeline view. Most fields are copied
 * across unchanged, the viewed flag is inverted, and a single appointment category is derived from
 * the lead's appointment and call-tracking flags. The class holds no state, so one instance can be
 * reused for any number of leads.
 */
package com.norrino.pros.leads.manager.transformer

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isExtensionMapped
import com.norrino.pros.data.isUncalled

class SpLeadTransformer {

    /**
     * The non-null assertions throw if the description, consumer name or address fields are null.
     */
    fun getPipelineLeadFrom(spLead: SpLead): PipelineLead {
        // notViewed is the inverse of viewed, so an unviewed lead maps to true.
        return PipelineLead(
            leadId = spLead.leadId,
            leadTypeId = spLead.leadTypeId,
            taskDescription = spLead.taskDescription!!,
            status = spLead.leadStatus,
            subStatus = spLead.leadSubStatus,
            leadCreateDateTime = spLead.leadCreateDateTime,
            srOid = spLead.serviceRequestId,
            consumerId = spLead.consumerId,
            consumerFirstName = spLead.consumerFirstName!!,
            consumerLastName = spLead.consumerLastName!!,
            consumerCity = spLead.consumerCity!!,
            consumerState = spLead.consumerState!!,
            consumerPostalCode = spLead.consumerPostalCode!!,
            notViewed = !spLead.viewed,
            markedAsCalled = spLead.markedAsCalled,
            emergency = spLead.emergency,
            currentAppointment = getCurrentAppointment(spLead),
            leadCreditStatus = spLead.leadCreditStatus,
            managementStatus = spLead.leadMgmtStatusId,
            called = spLead.called,
            legacyExtensionMaskedNumber = spLead.legacyExtensionMaskedNumber,
            allCallTrackerMaskedNumber = spLead.maskedNumber,
            allCallTrackerMaskedNumberActive = spLead.maskedNumberActive,
            unreadMessageContent = spLead.unreadMessageText,
            hasMessages = spLead.hasMessages,
            channelSid = spLead.conversationSid,
            hasNewMessages = spLead.hasNewMessages,
            matchedPros = spLead.matchedPros
        )
    }

    /**
     * Checks run in a fixed order, and the first match wins.
     */
    private fun getCurrentAppointment(spLead: SpLead): PipelineLead.AppointmentType {
        // When an appointment exists, its branch always returns, so the call-tracking flags below
        // are only consulted for leads without one.
        spLead.currentAppointment?.let { appointment ->
            return when {
                appointment.isCancelled() -> PipelineLead.AppointmentType.CANCELLED
                // Cancellation is tested first, so a cancelled appointment that was never
                // confirmed still maps to CANCELLED.
                !appointment.isConfirmed -> {
                    val suggestedAvailability = spLead.suggestedAvailability
                    // A null or empty availability list gives UNCONFIRMED, and any entry gives
                    // PENDING.
                    if (suggestedAvailability.isNullOrEmpty()) {
                        PipelineLead.AppointmentType.UNCONFIRMED
                    } else {
                        PipelineLead.AppointmentType.PENDING
                    }
                }
                // Reached only for confirmed, uncancelled appointments; a reschedule marks them
                // UNCONFIRMED_RESCHEDULE instead of CONFIRMED.
                appointment.actionWasRescheduled() -> PipelineLead.AppointmentType.UNCONFIRMED_RESCHEDULE
                else -> PipelineLead.AppointmentType.CONFIRMED
            }
        }
        // All three conditions must hold; failing any one yields NONE.
        return if (spLead.isUncalled && !spLead.markedAsCalled && spLead.isExtensionMapped) {
            PipelineLead.AppointmentType.UNCONTACTED
        } else {
            PipelineLead.AppointmentType.NONE
        }
    }
}
