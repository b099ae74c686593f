/*
 * Copies a SpLead into a PipelineLead, renaming fields and inverting the viewed flag. Messaging
 * values pass straight through: unread text, the message flag, and the conversation sid as
 * channelSid.
 */
package com.norrino.pros.leads.manager.transformer

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.SpLead
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state; one shared instance serves every conversion.
 */
@Singleton
class PipelineLeadTransformer @Inject constructor() {

    /**
     * The double-bang fields throw NullPointerException when null on spLead: task description,
     * consumer first and last name, city, state and postal code. viewed true gives notViewed
     * false. Appointment fields are fixed to NONE and false rather than read from the input.
     */
    fun toPipelineLead(spLead: SpLead):PipelineLead = PipelineLead(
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
        notViewed = spLead.viewed.not(),
        markedAsCalled = spLead.markedAsCalled,
        emergency = spLead.emergency,
        currentAppointment = PipelineLead.AppointmentType.NONE,
        hasUnconfirmedAppointment = false,
        leadCreditStatus = spLead.leadCreditStatus,
        managementStatus = spLead.leadMgmtStatusId,
        called = spLead.called,
        legacyExtensionMaskedNumber = spLead.legacyExtensionMaskedNumber,
        allCallTrackerMaskedNumber = spLead.maskedNumber,
        allCallTrackerMaskedNumberActive = spLead.maskedNumberActive,
        unreadMessageContent = spLead.unreadMessageText,
        hasMessages = spLead.hasMessages,
        channelSid = spLead.conversationSid
    )
}
