package com.norrino.pros.leads.manager.transformer

import com.norrino.pros.data.PipelineLead
import com.norrino.pros.data.SpLead
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PipelineLeadTransformer @Inject constructor() {

    /**
     * Throws NullPointerException if the task description or any consumer name, city, state or
     * postal code is null. Callers must pass leads with those fields filled.
     */
    fun toPipelineLead(spLead: SpLead):PipelineLead = PipelineLead(
        leadId = spLead.leadId,
        leadTypeId = spLead.leadTypeId,
        taskDescription = spLead.taskDescription!!,
        leadStatus = spLead.leadStatus,
        leadSubStatus = spLead.leadSubStatus,
        createDate = spLead.leadCreateDateTime,
        serviceRequestId = spLead.serviceRequestId,
        consumerId = spLead.consumerId,
        consumerFirstName = spLead.consumerFirstName!!,
        consumerLastName = spLead.consumerLastName!!,
        consumerCity = spLead.consumerCity!!,
        consumerState = spLead.consumerState!!,
        consumerPostalCode = spLead.consumerPostalCode!!,
        unviewed = spLead.viewed.not(),
        markedAsCalled = spLead.markedAsCalled,
        emergency = spLead.emergency,
        appointmentType = PipelineLead.AppointmentType.NONE,
        false,
        leadCreditStatus = spLead.leadCreditStatus,
        leadMgmtStatusId = spLead.leadMgmtStatusId,
        called = spLead.called,
        legacyExtensionMaskedNumber = spLead.legacyExtensionMaskedNumber,
        maskedNumber = spLead.maskedNumber,
        maskedNumberActive = spLead.maskedNumberActive,
        unreadMessageText = spLead.unreadMessageText,
        hasMessages = spLead.hasMessages,
        conversationSid = spLead.conversationSid
    )
}
