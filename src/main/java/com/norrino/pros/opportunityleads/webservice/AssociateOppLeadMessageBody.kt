/*
 * Request body sent by associateMessageWithOppLead, holding the message text and a token.
 */
package com.norrino.pros.opportunityleads.webservice

data class AssociateOppLeadMessageBody(val message: String, val token: String)
