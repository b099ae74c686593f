package com.norrino.sharedcomponents.quickmessages

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Instrumented
class QuickMessageTemplateRepositoryV2 internal constructor(
    private val customTemplateDataSource: QuickMessageTemplateDataSource.CustomTemplateDataSource,
    private val defaultTemplateDataSource: QuickMessageTemplateDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope
) : QuickMessageTemplateDataSource.CustomTemplateDataSource {

    /**
     * The custom template wins unless it is blank, in which case the default is used. The result
     * is re-emitted whenever either source emits.
     */
    override val messageTemplate: Flow<String>
        get() = customTemplateDataSource.messageTemplate.combine(defaultTemplateDataSource.messageTemplate) { customTemplate, defaultTemplate ->
            if (customTemplate.isBlank()) defaultTemplate else customTemplate
        }.flowOn(coroutineDispatcher).catch {
            // Any upstream failure ends the flow with an empty string instead of reaching
            // collectors.
            emit("")
        }

    val defaultMessageTemplate: Flow<String>
        get() = defaultTemplateDataSource.messageTemplate.catch {
            emit("")
        }

    override suspend fun saveMessageTemplate(message: String) {
        withContext(coroutineDispatcher) {
            // The save runs in externalScope, so it is not cancelled with the caller. join still
            // makes the caller wait for it.
            externalScope.launch {
                customTemplateDataSource.saveMessageTemplate(message)
            }.join()
        }
    }

    companion object {
        const val TEMPLATE_KEY = "QUICK_MESSAGE_TEMPLATE"
    }
}
