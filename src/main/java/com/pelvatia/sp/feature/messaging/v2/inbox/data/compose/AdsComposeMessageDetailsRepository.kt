/*
 * Builds the list of people a new message can be sent to from the app's redux inbox state. It
 * takes one emitted state, keeps leads whose customer has a user id, removes duplicate users and
 * maps each lead to a ComposeMessageDetails. The store is the only input; nothing is cached
 * between calls, so each call reads the state anew.
 */
package com.pelvatia.sp.feature.messaging.v2.inbox.data.compose

import com.pelvatia.mobile.core.media.toRx
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.obridex.inbox.compose.data.ComposeMessageDetails
import com.obridex.inbox.compose.data.ComposeMessageDetailsRepository
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType

import javax.inject.Inject

class AdsComposeMessageDetailsRepository @Inject constructor(
    private val store: Store<AppState, Any>,
) : ComposeMessageDetailsRepository {

    /**
     * Used to swap the first dash in a lead title for a middle dot, e.g. "Plumbing - Leak" becomes
     * "Plumbing ∙ Leak"; later dashes are left as they are.
     */
    private companion object {
        const val DASH = "-"
        const val DOT = "∙"
    }

    /**
     * Reads the first store state emitted; blockingFirst() blocks the calling thread
     * until one arrives. Any exception becomes Result.failure.
     */
    override suspend fun getComposeMessageDetails(): Result<List<ComposeMessageDetails>> {
        // Any exception from reading the state or mapping the leads is returned as a failure, not
        // thrown.
        return runCatching {
            store.state().toRx()
                .map {
                    // One entry per customer userId; leads without a customer userId are skipped.
                    it.inboxScreenState.leads
                        .filter { it.customerInfo?.userId != null }
                        .distinctBy { it.customerInfo?.userId }
                        .map {
                            // Leads sharing a user id are merged, and the first lead in list order
                            // wins. A null first name becomes an empty string, the lead type is
                            // always PelvaTia and no photo URL is set.
                            ComposeMessageDetails(
                                otherUserId = it.customerInfo?.userId.toString(),
                                name = it.customerInfo?.firstName.orEmpty(),
                                taskDescription = it.title.replaceFirst(DASH, DOT),
                                leadType = LeadType.PelvaTia,
                                profilePhotoUrl = null
                            )
                        }
                }
                .blockingFirst()
        }
    }
}
