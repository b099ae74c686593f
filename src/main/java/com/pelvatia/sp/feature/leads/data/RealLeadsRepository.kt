/*
 * Implements LeadsRepository over the coroutine lead gateway: archiving is wrapped as an RxJava
 * Completable by blocking on the suspending call, and member-name autocomplete maps the gateway
 * response to domain results through toRepoTry.
 */
package com.pelvatia.sp.feature.leads.data

import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.util.ApiResult
import com.pelvatia.sp.feature.leads.domain.LeadsRepository
import com.pelvatia.sp.feature.leads.domain.SpLeadMemberNameAutocomplete
import com.pelvatia.sp.feature.leads.domain.SpLeadMemberNameResult
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import io.reactivex.Completable
import kotlinx.coroutines.runBlocking
import java.io.IOException
import javax.inject.Inject

class RealLeadsRepository @Inject constructor(
    @Suppress("unused") private val leadGatewayApi: RxLeadGatewayApi,
    private val coroutineLeadGatewayApi: LeadGatewayApi
) : LeadsRepository {

    /**
     * The suspending call runs on the subscribing thread; a network or server error fails the Completable.
     */
    override fun updateLeadArchiveByServiceProviderId(spId: Long, leadId: Long, archived: Boolean): Completable =
        Completable.fromAction {
            // runBlocking holds the subscribing thread until the call ends, so subscribers must
            // pick a background scheduler, as LeadOptionsDialogActionCreator does with
            // Schedulers.io(). Throwing inside fromAction turns a network error, or a server error
            // carrying the gateway's message or else the HTTP code, into onError.
            when (val result = runBlocking {
                coroutineLeadGatewayApi.v1.updateLeadArchiveByServiceProviderId(spId, leadId, archived)
            }) {
                is ApiResult.Success -> Unit
                is ApiResult.NetworkError -> throw result.exception
                is ApiResult.ServerError -> throw IOException(result.gatewayError?.message ?: "Server error ${result.response.code()}")
            }
        }

    /**
     * Each gateway result becomes one SpLeadMemberNameResult in response order, with its contact
     * ids passed through as given.
     */
    override suspend fun getLeadMemberNameAutocomplete(spId: Long, query: String, limit: Long): RepoTry<SpLeadMemberNameAutocomplete> =
        coroutineLeadGatewayApi.v2.getLeadAutocompleteByMemberName(spId, query, limit).toRepoTry { response ->
            SpLeadMemberNameAutocomplete(
                memberNames = response.results.map { SpLeadMemberNameResult(it.name, it.contactInformationIds) }
            )
        }
}
