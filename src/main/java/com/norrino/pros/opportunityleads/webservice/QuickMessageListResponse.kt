/*
 * Holds a user's quick messages and derives from them the intro text to show by default.
 */
package com.norrino.pros.opportunityleads.webservice

data class QuickMessageListResponse(
  val messageList: List<QuickMessageResponse> = emptyList()
) {
  /**
   * The newest intro wins: intro messages with ids 4 and 9 give message 9's text, and with no
   * intro message the result is an empty string.
   */
  val defaultIntroMessage: String
    get() = messageList
      .filter { it.isOppLeadIntroMessage }
      .maxByOrNull { it.messageId }
      ?.messageText
      .orEmpty()
}
