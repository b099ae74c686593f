package com.pelvatia.sp.feature.messaging.v2.inbox.data.compose

import com.pelvatia.mobile.core.media.toRx
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetails
import com.obridex.androidmessaging.v2.inbox.data.compose.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType

import javax.inject.Inject

class AdsComposeMessageDetailsRepository @Inject constructor(
    private val store: Store<AppState, Any>,
) : ComposeMessageDetailsRepository {

    private companion object {
        const val DASH = "-"
        const val DOT = "∙"
    }

    /**
     * Reads the first store state emitted; blockingLatest().first() blocks the calling thread
     * until one arrives. Any exception becomes Result.failure.
     */
    override suspend fun getComposeMessageDetails(): Result<List<ComposeMessageDetails>> {
        return runCatching {
            store.state().toRx()
                .map {
                    // One entry per customer userId; leads without customerInfo share a null key,
                    // so only one is kept, with participantId "null".
                    it.inboxScreenState.leads
                        .distinctBy { it.customerInfo?.userId }
                        .map {
                            ComposeMessageDetails(
                                participantId = it.customerInfo?.userId.toString(),
                                title = it.customerInfo?.firstName.orEmpty(),
                                subject = it.title.replaceFirst(DASH, DOT),
                                leadType = LeadType.PelvaTia,
                                mediaId = null
                            )
                        }
                }
                .blockingLatest().first()
        }
    }
}
