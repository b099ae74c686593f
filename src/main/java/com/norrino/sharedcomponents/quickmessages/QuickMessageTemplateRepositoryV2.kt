/*
 * Serves the quick-message template, preferring a saved custom one over the remote default, and
 * saves custom templates through the cache source. Reads run on the injected dispatcher, and any
 * failure yields an empty string. Saves run in the injected scope and are awaited.
 */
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
    private val cacheApi: QuickMessageTemplateDataSource.CustomTemplateDataSource,
    private val remoteApi: QuickMessageTemplateDataSource,
    private val dispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope
) : QuickMessageTemplateDataSource.CustomTemplateDataSource {

    /**
     * combine waits until both sources have emitted, then re-emits on each new value from either.
     * A blank custom value such as "  " falls back to the default.
     */
    override val messageTemplate: Flow<String>
        get() = cacheApi.messageTemplate.combine(remoteApi.messageTemplate) { customTemplate, defaultTemplate ->
            if (customTemplate.isBlank()) defaultTemplate else customTemplate
        }.flowOn(dispatcher).catch {
            emit("")
        }

    /**
     * Exposes only the remote default and ignores any custom template.
     */
    val defaultMessageTemplate: Flow<String>
        get() = remoteApi.messageTemplate.catch {
            emit("")
        }

    override suspend fun saveMessageTemplate(message: String) {
        withContext(dispatcher) {
            // The save runs in coroutineScope, so it is not cancelled with the caller. join still
            // makes the caller wait for it.
            coroutineScope.launch {
                cacheApi.saveMessageTemplate(message)
            }.join()
        }
    }

    companion object {
        const val TEMPLATE_KEY = "QUICK_MESSAGE_TEMPLATE"
    }
}
