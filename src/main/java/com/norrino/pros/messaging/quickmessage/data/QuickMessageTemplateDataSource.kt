/*
 * Streams a quick-message template as a Flow; the Mutable subtype can also save one.
 */
package com.norrino.pros.messaging.quickmessage.data

import kotlinx.coroutines.flow.Flow

internal interface QuickMessageTemplateDataSource {

    val messageTemplate: Flow<String>

    interface Mutable : QuickMessageTemplateDataSource {

        suspend fun saveMessageTemplate(message: String)
    }
}
