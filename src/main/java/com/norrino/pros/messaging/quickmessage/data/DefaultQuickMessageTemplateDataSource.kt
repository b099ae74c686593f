package com.norrino.pros.messaging.quickmessage.data

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Data source for the default quick message template.
 * Responsible for providing the default quick message template string to the repository.
 *
 * @property resourceProvider Provides access to application resources (e.g., strings).
 * @property dispatcherProvider Provides coroutine dispatchers.
 */
@Named(DefaultQuickMessageTemplateDataSource.CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_DEFAULT)
@Singleton
class DefaultQuickMessageTemplateDataSource @Inject constructor(
  private val resourceProvider: ResourceProvider,
  private val dispatcherProvider: DispatcherProvider,
) : TemplateSource {

  companion object {
    /**
     * The repository injects this source by this qualifier, so the two strings must match.
     */
    const val CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_DEFAULT =
      "CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_DEFAULT"
  }

  /**
   * Retrieves the default quick message template string from resources.
   *
   * @return A Flow emitting the default quick message template string.
   */
  override fun getMessageTemplate(): Flow<String> = flow {
    // Looked up again on every collection, off the main thread. It emits once and completes, so
    // callers get no updates if the resource changes.
    emit(resourceProvider.getString(R.string.quick_message_default))
  }.flowOn(dispatcherProvider.io)
}
