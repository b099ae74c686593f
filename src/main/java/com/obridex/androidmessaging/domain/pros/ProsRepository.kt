/*
 * Loads a consumer's pros for a list of spIds, but only while the enhanced-inbox provider returns
 * true. It reads the local source first. If the local result is unusable or failed, it falls back
 * to the remote source and then saves the fetched list locally. When mock data is enabled, fetched
 * pros are reassigned onto the requested spIds.
 */
package com.obridex.androidmessaging.domain.pros

import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.domain.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.domain.pros.model.Pro
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProsRepository @Inject constructor(
    private val localProsDataSource: MutableProsDataSource,
    private val remoteProsDataSource: ProsDataSource,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val isEnhancedInboxEnabled: Provider<Boolean> = Provider { false },
    private val isMockDataEnabled: Provider<Boolean> = Provider { false }
) {

    companion object {
        const val BATCH_SIZE = 20
    }

    suspend fun getPros(
        user: MessagingUser.Consumer,
        spIds: List<String>
    ): Result<List<Pro>> = withContext(dispatcherProvider.io) {

        // The flag is read on every call, and when it is off neither source is queried.
        if (!isEnhancedInboxEnabled.get()) {
            return@withContext Result.failure(FetchEnhancedInboxDataFailed.Disabled)
        }

        // A local failure is logged and handled like a cache miss, so it leads to a remote fetch.
        val localPros = localProsDataSource.getPros(user, spIds)

        localPros.fold(
            onSuccess = { pros ->
                pros
                    .takeIf { it.isNotEmpty() && (it.isEmpty() || it.size == spIds.size) }
                    ?.let {
                        // A cached list counts only when it is non-empty and its size equals the
                        // spIds count; for example, 2 cached pros for 3 ids triggers a remote
                        // fetch.
                        return@withContext Result.success(it)
                    }
                    ?: fetchAndCachePros(user, spIds)
            },
            onFailure = {
                Timber.d(it)
                fetchAndCachePros(user, spIds)
            }
        )
    }

    // In mock mode, an empty remote list yields a failure Result.
    private suspend fun fetchAndCachePros(
        user: MessagingUser.Consumer,
        spIds: List<String>
    ): Result<List<Pro>> =
        remoteProsDataSource.getPros(user, spIds).mapCatching { pros ->
            if (!isMockDataEnabled.get()) {
                // Outside mock mode, the remote list is returned and cached as-is.
                pros
            } else {
                // Mock data: assign a random fetched pro to each requested spId
                spIds.map { spId ->
                    when (val pro = pros.random()) {
                        is Pro.LeadPro -> pro.copy(spId = spId)
                        is Pro.BookNowPro -> pro.copy(spId = spId)
                    }
                }
            }
        }.onSuccess {
            // This runs only on success, so a remote or mapping failure propagates without writing
            // to the local source.
            localProsDataSource.savePros(user, it)
        }

}
