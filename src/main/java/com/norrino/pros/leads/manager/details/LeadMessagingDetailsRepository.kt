/*
 * Loads the cached conversation for a consumer and spId on the IO dispatcher, mapping it to
 * messaging details.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@Singleton
class LeadMessagingDetailsRepository @Inject constructor(
    private val conversationsDao: ConversationsDao,
    private val spInfoRepository: SpInfoRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) {

    /**
     * Computed on first use and kept for this singleton's life; a missing entity id becomes the
     * string "-1".
     */
    private val spId: String by lazy {
        (spInfoRepository.getEntityId() ?: -1L).toString()
    }

    suspend fun getLeadMessageDetails(consumerId: String): LeadMessagingDetails? {
        return withContext(dispatcherProvider.IO) {
            try {
                val conversation = conversationsDao.getConversation(consumerId, spId)
                // Takes only the flow's first emission; no row or no emission yields null.
                conversation?.firstOrNull()?.toLeadMessagingDetails()
            } catch (e: Exception) {
                null
            }
        }
    }
}
