/*
 * One stored quick message; name and text default to empty and the type defaults to Unknown when
 * they are not supplied.
 */
package com.norrino.pros.opportunityleads.webservice

data class QuickMessageResponse(
  val userId: Long,
  val messageId: Long,
  val messageName: String = "",
  val messageText: String = "",
  val messageType: QuickMessageType = QuickMessageType.Unknown
) {
  val isOppLeadIntroMessage: Boolean get() = messageType == QuickMessageType.OppLeadIntro
}
