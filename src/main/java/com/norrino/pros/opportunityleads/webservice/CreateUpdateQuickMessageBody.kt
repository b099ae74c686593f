/*
 * Request body for createOrUpdateSpIntroMessage: a named message with its type and the owning
 * userId.
 */
package com.norrino.pros.opportunityleads.webservice

data class CreateUpdateQuickMessageBody(
  val messageName: String,
  val messageText: String,
  val messageType: QuickMessageType,
  val userId: Long
)
