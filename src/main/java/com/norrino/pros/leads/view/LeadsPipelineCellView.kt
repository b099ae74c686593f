/*
 * Row contract a presenter fills for one pipeline lead: name, location, status, description, date,
 * message, read state, appointment image and info message.
 */
package com.norrino.pros.leads.view

import com.norrino.pros.data.PipelineLead

interface LeadsPipelineCellView {

    fun setConsumerName(name: String)
    fun setConsumerLocation(location: String)
    fun setLeadStatusTextAndColor(textResId: Int?, colorResId: Int?)
    fun setLeadDescription(description: String?)
    fun setLeadFormattedDate(date: String)
    fun setNewMessage(messageText: String?, lead: PipelineLead)
    fun setLeadAsRead()
    fun setLeadAsUnread()
    fun setAppointmentStatusImage(imageResId: Int?)
    fun setInfoMessage(imageResId: Int?, textResId: Int?)
}
