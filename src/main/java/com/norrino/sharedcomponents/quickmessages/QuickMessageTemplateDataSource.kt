/*
 * Defines a stream of template text, plus a writable variant that can also save a template.
 */
package com.norrino.sharedcomponents.quickmessages

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface QuickMessageTemplateDataSource {

    val messageTemplate: Flow<String>

    @Instrumented
    interface CustomTemplateDataSource : QuickMessageTemplateDataSource {
        suspend fun saveMessageTemplate(message: String)
    }
}
