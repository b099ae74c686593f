package com.pelvatia.sp.feature.businesshighlights.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.ServiceProviderManagementGatewayApi
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreference
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * ActionCreator for interacting with the Business Highlights widget
 */
@ApplicationScope
class BusinessHighlightsScreenActionCreator @Inject constructor(
    private val sessionActionCreator: SessionActionCreator,
    internal val busHighlightsRepository: BusinessHighlightsRepository,
    internal val homeScreenActionCreator: HomeScreenActionCreator,
    private val spManagementGatewayApi: ServiceProviderManagementGatewayApi,
    internal val resources: Resources,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    /**
     * Opens the Business Highlights screen and loads the available and the SP's enabled Business Highlights
     */
    fun toBusinessHighlightsScreen() = coroutineAuthedAsyncAction<AppState> {
        // The screen action goes first, then the two loads are dispatched as separate async
        // actions.
        dispatch(ToBusinessHighlightsScreen)
        dispatch(getBusinessHighlightTypes())
        dispatch(getSpBusinessHighlights())
    }

    /**
     * Retrieves a list of the `SpBusinessHighlights`, which are the current Business Highlights that the SP has enabled
     */
    private fun getSpBusinessHighlights() = coroutineAuthedAsyncAction<AppState> {
        // With no SP in the session, the action returns without dispatching anything, including
        // the request action.
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val spId = sp.id

        dispatch(BusinessHighlightsTemplatesRequest)

        val result = busHighlightsRepository.getSpBusinessHighlights(spId)

        // A success with a null value dispatches nothing.
        result.handleResult({ success ->
            success.value?.let { dispatch(GetSpBusinessHighlightSuccess(it)) }
        }, {
            // This failure only dispatches the error action and shows no snackbar, unlike the
            // types request.
            dispatch(BusinessHighlightsTemplatesError)
        })
    }

    /**
     * Retrieves a list of all the available Business Highlights for display
     */
    fun getBusinessHighlightTypes() = coroutineAuthedAsyncAction<AppState> {
        dispatch(BusinessHighlightsRequest)

        val result = busHighlightsRepository.getBusinessHighlightTypes()

        // A success with a null value dispatches nothing.
        result.handleResult({ success ->
            success.value?.let { dispatch(BusinessHighlightsSuccess(it)) }
        }, {
            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
            dispatch(BusinessHighlightsError)
        })
    }

    /**
     * Saves a provided list of selected `SpBusinessHighlights` to the user's account. If all selected highlights
     * were successfully updated, updates the HomeScreen selections and navigates back. Else, shows an error snackbar
     *
     * @param busHighlightNames     The list of `SpBusinessHighlights` currently selected by the user
     */
    fun updatedSpBusinessHighlights(busHighlightNames: List<String>) = coroutineAuthedAsyncAction<AppState> {
        // With no SP in the session, nothing is saved and no update request is dispatched.
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val spId = sp.id

        dispatch(SpBusinessHighlightsUpdateRequest)

        // The display preference is cleared first, and the highlights are saved only if that call
        // succeeds. A failure in either call goes to the error branch, so the preference may
        // already be cleared when the save fails.
        spManagementGatewayApi.v1.setServiceProviderDisplayPreferences(
            spId,
            listOf(ServiceProviderDisplayPreference("SelectBusinessHighlights", false))
        ).toRepoTry { it }
            .flatMap { busHighlightsRepository.updateBusinessHighlights(spId, busHighlightNames) }
            .handleResult({
                // The display preferences are reloaded before navigating back so the home screen
                // picks up the cleared flag.
                dispatch(homeScreenActionCreator.loadServiceProviderDisplayPrefs(spId))
                dispatch(GoBack())
            }, {
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                dispatch(SpBusinessHighlightsUpdateError)
            })
    }

    /**
     * Turns off the Business Highlights display preference
     */
    fun toggleBusHighlightDisplayPrefOff() = coroutineAuthedAsyncAction<AppState> {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val spID = sp.id

        spManagementGatewayApi.v1.setServiceProviderDisplayPreferences(
            spID,
            listOf(ServiceProviderDisplayPreference("SelectBusinessHighlights", false))
        ).toRepoTry { it }
            .handleResult({
                dispatch(homeScreenActionCreator.loadServiceProviderDisplayPrefs(spID))
            }, {
                // This failure is only logged, with no state change or snackbar shown.
                Timber.e("Failed to update display preferences")
            })
    }
}
