/*
 * Summary of a lead's conversation: sid, message flags, unread preview text.
 */
package com.norrino.pros.leads.manager.details

data class LeadMessagingDetails(
    val conversationSid: String,
    val hasMessages: Boolean,
    val hasNewMessages: Boolean,
    val unreadMessageText: String? = null
)
