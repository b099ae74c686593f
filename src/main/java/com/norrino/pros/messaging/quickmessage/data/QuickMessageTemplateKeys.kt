package com.norrino.pros.messaging.quickmessage.data

/**
 * Object containing keys used for managing quick message templates.
 */
object QuickMessageTemplateKeys {
  /**
   * Key for storing leadsQuickMessageTemplate in preferences.
   */
  const val QUICK_MESSAGE_TEMPLATE_KEY = "leadsQuickMessageTemplate"
}
