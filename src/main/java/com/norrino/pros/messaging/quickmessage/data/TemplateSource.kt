package com.norrino.pros.messaging.quickmessage.data

import kotlinx.coroutines.flow.Flow

/**
 * Defines a source for message templates.
 */
interface TemplateSource {

  /**
   * Returns a flow of message template strings.
   */
  fun getMessageTemplate(): Flow<String>

  /**
   * Extended interface for template sources that can persist message templates.
   */
  interface EditableTemplateSource : TemplateSource {
    /**
     * Persists a new message template string.
     *
     * @param message The new message template string to save.
     */
    suspend fun saveMessageTemplate(message: String)
  }
}
