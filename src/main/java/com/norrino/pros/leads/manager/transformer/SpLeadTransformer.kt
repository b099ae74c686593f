package com.norrino.pros.leads.manager.transformer

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isUncalled

class SpLeadTransformer {

    /**
     * The non-null assertions throw if the description, consumer name or address fields are null.
     * isSelected always starts false.
     */
    fun getPipelineLeadFrom(spLead: SpLead): PipelineLead {
        return PipelineLead(
            leadId = spLead.leadId,
            leadTypeId = spLead.leadTypeId,
            taskDescription = spLead.taskDescription!!,
            leadStatus = spLead.leadStatus,
            leadSubStatus = spLead.leadSubStatus,
            leadCreateDateTime = spLead.leadCreateDateTime,
            serviceRequestId = spLead.serviceRequestId,
            consumerId = spLead.consumerId,
            consumerFirstName = spLead.consumerFirstName!!,
            consumerLastName = spLead.consumerLastName!!,
            consumerCity = spLead.consumerCity!!,
            consumerState = spLead.consumerState!!,
            consumerPostalCode = spLead.consumerPostalCode!!,
            isNew = !spLead.viewed,
            isLeadMarkedAsCalled = spLead.markedAsCalled,
            isEmergency = spLead.emergency,
            appointmentType = getCurrentAppointment(spLead),
            isSelected = false,
            leadCreditStatus = spLead.leadCreditStatus,
            leadMgmtStatusId = spLead.leadMgmtStatusId,
            calledLead = spLead.called,
            isExtensionMapped = spLead.isExtensionMapped,
            unreadMessageBody = spLead.unreadMessageText,
            isMessageConversation = spLead.hasMessages,
            messageConversationToken = spLead.conversationSid
        )
    }

    /**
     * An existing appointment alone decides the type; only leads without one can become
     * UNCONTACTED or NONE.
     */
    private fun getCurrentAppointment(spLead: SpLead): PipelineLead.AppointmentType {
        spLead.currentAppointment?.let { appointment ->
            return when {
                appointment.isCancelled -> PipelineLead.AppointmentType.CANCELLED
                !appointment.isConfirmed -> {
                    val suggestedAvailability = spLead.suggestedAvailability
                    // An unconfirmed appointment with suggested availability is PENDING; a null or
                    // empty value gives UNCONFIRMED.
                    if (suggestedAvailability.isNullOrEmpty()) {
                        PipelineLead.AppointmentType.UNCONFIRMED
                    } else {
                        PipelineLead.AppointmentType.PENDING
                    }
                }
                appointment.actionWasRescheduled() -> PipelineLead.AppointmentType.UNCONFIRMED_RESCHEDULE
                else -> PipelineLead.AppointmentType.CONFIRMED
            }
        }
        // UNCONTACTED needs all three conditions: isUncalled, not marked as called, and a mapped
        // extension.
        return if (spLead.isUncalled() && !spLead.markedAsCalled && spLead.isExtensionMapped) {
            PipelineLead.AppointmentType.UNCONTACTED
        } else {
            PipelineLead.AppointmentType.NONE
        }
    }
}
