/*
 * Chooses the outreach message template to show: the saved custom one if it has text, otherwise
 * the resource default. Reads combine both sources, while saves go only to the custom cache
 * through an outside coroutine scope.
 */
package com.norrino.pros.leaddetails.outreach.data

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.messaging.quickmessage.data.TemplateSource
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@Singleton
internal class OutReachMessageTemplateRepository @Inject constructor(
    @Named(CustomOutReachMessageTemplateCache.CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_CACHE)
    private val customTemplateDataSource: TemplateSource.EditableTemplateSource,
    @Named(DefaultOutReachMessageTemplateDataSource.CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_DEFAULT)
    private val defaultTemplateDataSource: TemplateSource,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope,
) : TemplateSource.EditableTemplateSource {

    override suspend fun saveMessageTemplate(message: String) {
        // Because the write is launched in externalScope and then joined, cancelling the caller
        // stops only the wait, not the write.
        externalScope.launch(dispatcherProvider.IO) {
            customTemplateDataSource.saveMessageTemplate(message)
        }.join()
    }

    override fun getMessageTemplate() = customTemplateDataSource.getMessageTemplate()
        .combine(defaultTemplateDataSource.getMessageTemplate()) { cachedTemplate, defaultTemplate ->
            if (cachedTemplate.isBlank()) {
                defaultTemplate
            } else {
                cachedTemplate
            }
        }
        .flowOn(dispatcherProvider.IO)

    /**
     * Returns the default source's flow directly and ignores any saved custom template.
     */
    fun defaultMessageTemplate() = defaultTemplateDataSource.getMessageTemplate()

    companion object {
        const val LEADS_KEY_VALUE_STORE_NAME = "leadsMessaging"
    }
}
