/*
 * Merges a user-saved template with a fallback default, and saves new templates through the
 * editable source. Reads pair the values of both sources and keep the saved text unless it is
 * blank. Writes run in an outside scope and are awaited.
 */
package com.norrino.pros.messaging.quickmessage.data

import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@Singleton
class QuickMessageTemplateRepository @Inject constructor(
  @Named(CustomQuickMessageTemplateCache.CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_CACHE)
  private val customTemplateDataSource: TemplateSource.EditableTemplateSource,
  @Named(DefaultQuickMessageTemplateDataSource.CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_DEFAULT)
  private val defaultTemplateDataSource: TemplateSource,
  private val dispatcherProvider: DispatcherProvider,
  private val externalScope: CoroutineScope,
) : TemplateSource.EditableTemplateSource {

  override suspend fun saveMessageTemplate(message: String) {
    // Launching in externalScope and then joining lets the save finish even if the caller is
    // cancelled, while an active caller still waits for it.
    externalScope.launch(dispatcherProvider.io) {
      customTemplateDataSource.saveMessageTemplate(message)
    }.join()
  }

  override fun getMessageTemplate(): Flow<String> {
    // Saved text that is only whitespace counts as blank, so the default text is emitted instead.
    return customTemplateDataSource.getMessageTemplate().combine(
      defaultTemplateDataSource.getMessageTemplate()
    ) { customMessage, defaultMessage ->
      if (customMessage.isBlank()) defaultMessage else customMessage
    }.flowOn(dispatcherProvider.io)
  }

  /**
   * Skips the saved template and returns only the default source.
   */
  fun getDefaultMessageTemplate(): Flow<String> {
    return defaultTemplateDataSource.getMessageTemplate()
  }
}
