package com.pelvatia.sp.ui.leads

import android.content.SharedPreferences
import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.job.RxJobGatewayApi
import com.pelvatia.mobile.api.gateway.job.vo.JobStatusFilter
import com.pelvatia.mobile.api.gateway.lead.LeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.RxLeadGatewayApi
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdRequest
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import com.pelvatia.mobile.api.gateway.membermanagement.RxMemberManagementGatewayApi
import com.pelvatia.mobile.api.gateway.offer.OfferGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovider.RxServiceProviderGatewayApi
import com.pelvatia.mobile.core.component.cacheable.Optional
import com.pelvatia.mobile.core.component.cacheable.requestCacheableValueRx
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdFailed
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdPaginatedRequest
import com.pelvatia.sp.data.redux.api.gateway.lead.GetLeadsBySpIdSuccess
import com.pelvatia.sp.data.redux.api.mobile.GetUserSuccess
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.account.contactpreferences.GetAssociateContactPreferencesSuccess
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure
import com.pelvatia.sp.util.RepoError
import com.pelvatia.sp.util.RepoErrorType
import com.pelvatia.sp.util.Success
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry
import com.pelvatia.sp.util.toRepoTryErrorHandling
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import javax.inject.Inject

/**
 * Application-scoped. The action creators read the current redux state when they run, not when
 * they are created.
 */
@ApplicationScope
class LeadsScreenActionCreator @Inject constructor(
    private val leadGatewayApi: RxLeadGatewayApi,
    internal val coroutineLeadGatewayApi: LeadGatewayApi,
    internal val coRoutineOfferGatewayApi: OfferGatewayApi,
    private val jobGatewayApi: RxJobGatewayApi,
    private val memberManagementGatewayApi: RxMemberManagementGatewayApi,
    internal val serviceProviderGatewayApi: RxServiceProviderGatewayApi,
    internal val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
    private val unreadCountsActionCreator: UnreadCountsActionCreator,
    internal val resources: Resources,
    private val coroutineScope: CoroutineScope,
    private val sharedPreferences: SharedPreferences
) : CoroutineScope {

    /**
     * Coroutines launched here share the injected scope's context, including its lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /*
        Initial leads screen load
     */
    fun toLeadsScreen() = authedAsyncAction<AppState> {
        // The screen action goes first. The three loads after it are independent, and each reports
        // its own result.
        dispatch(ToLeadsScreen)
        dispatch(loadFirstLeads())
        dispatch(loadHasNewJobs())
        dispatch(loadSmsContactInfoAndPrefs())
    }

    /**
     * A call with no arguments resolves to this overload rather than the default-argument one.
     * Both start an INITAL load at offset 0.
     */
    fun loadFirstLeads() = loadFirstLeads(PagiLoadingType.INITAL)

    /**
     * The filters are read from the current state when this runs, so a reload picks up any filter
     * changes.
     */
    fun loadFirstLeads(pagiLoadingType: PagiLoadingType = PagiLoadingType.INITAL) = coroutineAuthedAsyncAction<AppState> {
        dispatch(
            loadLeads(
                checkNotNull(currentState.session.sp).id,
                0, // offset
                200,
                pagiLoadingType,
                currentState.leadsScreenState.archiveTypeFilter,
                currentState.leadsScreenState.selectedStatusFilters,
                currentState.leadsScreenState.leadNameFilter?.text
            )
        )
    }

    /**
     * Loads the next page of leads unless a load is running or there are no more
     */
    fun loadMoreLeads() = coroutineAuthedAsyncAction<AppState> {
        // The guard stops a second page request while one is loading and stops requests past the
        // end. The next offset is the current offset plus the page size of 200, so an offset of
        // 200 becomes 400. That step must stay equal to the limit used here and in loadFirstLeads.
        if (!currentState.leadsScreenState.isLoading && currentState.leadsScreenState.pagi.hasMore) {
            dispatch(
                loadLeads(
                    checkNotNull(currentState.session.sp).id,
                    currentState.leadsScreenState.pagi.currentOffset + 200,
                    200,
                    PagiLoadingType.MORE,
                    currentState.leadsScreenState.archiveTypeFilter,
                    currentState.leadsScreenState.selectedStatusFilters,
                    currentState.leadsScreenState.leadNameFilter?.text
                )
            )
        }
    }

    fun reloadAllLeads() = loadFirstLeads(PagiLoadingType.INITAL)

    fun retryLoadLeads() = loadFirstLeads()

    /**
     * This does nothing when there is no session provider. After the update, unread counts and the
     * first page are reloaded so the list shows the new read state.
     */
    fun markLeadUnread(lead: LeadListLead) = coroutineAuthedAsyncAction<AppState> {
        val spid = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        coroutineLeadGatewayApi.v2.updateServiceProviderLeadRead(spid, lead.leadId, false)
        dispatch(unreadCountsActionCreator.loadUnreadCounts())
        dispatch(loadFirstLeads())
    }

    fun loadLeads(
        spid: Long,
        offset: Long,
        limit: Int,
        loadingType: PagiLoadingType,
        archiveFilter: String,
        statusFilters: List<LeadStatusFilter>,
        nameFilter: String?
    ) = coroutineAuthedAsyncAction<AppState> {

        // This is dispatched before the network call, so the request and its loading type are
        // recorded before any result or failure arrives.
        dispatch(
            GetLeadsBySpIdPaginatedRequest(
                LeadsScreen,
                spid,
                LeadSource.REDEMPTION.serializedName,
                "NewestOldest",
                offset,
                limit,
                loadingType
            )
        )

        // Only selected filters are sent. A selected filter with no entry in spLeadStatusApiMap is
        // dropped without notice.
        val statuses =
            statusFilters.filter { it.selected }.mapNotNull { spLeadStatusApiMap[it.statusFilter] }
        // Lead sources requested for the leads screen
        val sources = listOf(
            LeadSource.REDEMPTION.serializedName,
            LeadSource.REQUEST_A_QUOTE.serializedName,
            LeadSource.SR_RAQ.serializedName,
            LeadSource.HA_OL_RAQ.serializedName,
            LeadSource.PRO_DIR_MSG_CALL_OPT_IN.serializedName,
            LeadSource.PRO_DIR_MSG_CALL_OPT_OUT.serializedName
        )

        // Only the exact value "ArchivedOnly" asks for archived leads. Any other value asks for
        // non-archived ones.
        val archived = archiveFilter == "ArchivedOnly"

        val isAutocompleteEvent = currentState.leadsScreenState.isAutocompleteEvent
        // An empty name, or a change that came from autocomplete, sends no name, so the results
        // are not narrowed by name.
        val name = if (nameFilter.isNullOrEmpty() || isAutocompleteEvent) null else nameFilter
        val leadContactInformationIds = currentState.leadsScreenState.leadContactInformationIds

        val getLeadsResult = coroutineLeadGatewayApi.v6.getLeadsByServiceProviderId(
            spid, FindLeadsByServiceProviderIdRequest(
                null,
                sortOrder = "NewestOldest",
                leadFilters = LeadFilters(
                    serviceProviderLeadStatuses = statuses,
                    archived = archived,
                    null,
                    null,
                    sources = sources,
                    null,
                    null,
                    null,
                    name = name,
                    contactInformationIds = leadContactInformationIds
                ),
                null,
                offset = offset.toInt(),
                limit = limit
            ))
            .toRepoTryErrorHandling { it.toEntity() }
            .flatMap { leadResults ->
                (if (leadResults == null) {
                    // A null body becomes null here and falls through to the SERVER_ERROR Failure
                    // below.
                    null
                } else if (offset != 0L || leadResults.leads.isNotEmpty()) {
                    // later page or leads found: show them without checking for offers
                    Success(LoadLeadsResult(true, leadResults.leads))
                } else {
                    // first page with no leads: check whether the provider has any offers
                    coRoutineOfferGatewayApi.searchOffers(spid, null, null, null, 0L, 1L, null)
                        .toRepoTry { response -> response.toEntity() }
                        .map { response ->
                            LoadLeadsResult(
                                requireNotNull(response).hasOffers,
                                leadResults.leads
                            )
                        }

                })
                    ?: Failure(
                        RepoError(
                            errorType = RepoErrorType.SERVER_ERROR,
                            exception = RuntimeException("Expected FindLeads to return a body")
                        )
                    )
            }
        // A success with a null value dispatches nothing. A failure with no throwable is still
        // reported, using a generic exception.
        getLeadsResult.handleResult(
            onSuccess = {
                it.value?.let { value ->
                    dispatch(GetLeadsBySpIdSuccess(LeadsScreen, value.leads))
                    dispatch(UpdateLeadHasOffers(value.hasOffers))
                }
            },
            onFailure = {
                dispatch(
                    GetLeadsBySpIdFailed(
                        LeadsScreen,
                        it.repoError.throwable
                            ?: RuntimeException("Unknown error getting Leads")
                    )
                )
            }
        )
    }

    fun loadSpecificLead(leadId: Long) =
        coroutineAuthedAsyncAction<AppState> {
            // Failures are ignored. A success with a null body throws from checkNotNull.
            coroutineLeadGatewayApi.v5.getLead(
                checkNotNull(currentState.session.sp).id, leadId, LeadFilters()
            ).toRepoTry { it }.handleResult(onSuccess = {
                val lead = checkNotNull(it.value)
                dispatch(UpdateSpecificLead(lead.toEntity()))
            }, onFailure = { })
        }

    /*
        Utility
     */

    private fun loadHasNewJobs() = authedAsyncAction<AppState> {
        // A limit of 1 is enough because only totalResults is read. On error the flag is not
        // updated and the error is only logged.
        jobGatewayApi.getJobs(checkNotNull(currentState.session.sp).id, JobStatusFilter.NEW, 0, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newJobsResponse ->
                    dispatch(UpdateLeadHasLegacyJobs(newJobsResponse.totalResults > 0))
                },
                {
                    Timber.e(it, "Unable to load jobs count")
                }
            )
    }

    private fun loadSmsContactInfoAndPrefs() = authedAsyncAction<AppState> {
        val uid = checkNotNull(currentState.session.user).id
        //silently get data and dispatch data if success
        memberManagementGatewayApi.getUserById(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                dispatch(GetUserSuccess(user = it))
                serviceProviderGatewayApi.getAssociateContactPreferences(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .map { dispatch(GetAssociateContactPreferencesSuccess(preferences = it.preferences)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dispatch(UserContactInfoAndPrefsRefreshSuccess) },
                { dispatch(UserContactInfoAndPrefsRefreshFailure) }
            )
    }

    fun sendAdvertiseWithUs() =
        authedAsyncAction<AppState> {
            val spId = currentState.session.sp?.id

            // Without a provider id, nothing is dispatched at all, not even the request action.
            if (spId != null) {
                dispatch(LeadAdvertiseWithUsRequest)

                Single.just(Optional<String?>(null)).requestCacheableValueRx(
                    currentState.session.cid,
                    dispatch
                )
                    .flatMap { cid ->
                        officeHomeGatewayApi.advertiseWithUs(spId, cid.t.orEmpty())
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if (response.success) {
                                dispatch(LeadAdvertiseWithUsSuccess)

                                dispatch(
                                    ShowAlertDialog(
                                        content = resources.getString(R.string.advertise_with_us_success_message),
                                        positiveButtonText = resources.getString(R.string.button_ok)
                                    )
                                )
                            } else {
                                // A response that is not successful and a thrown error both end in
                                // the same failure path.
                                dispatch(advertiseWithUsFailure())
                            }
                        },
                        {
                            dispatch(advertiseWithUsFailure())
                        }
                    )
            }
        }

    internal fun advertiseWithUsFailure() = asyncAction<AppState> {
        dispatch(LeadAdvertiseWithUsFailed)

        dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
    }
}
