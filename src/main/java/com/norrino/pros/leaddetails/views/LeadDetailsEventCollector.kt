/*
 * Turns one-off events from the lead details view model into screen effects: navigation,
 * snackbars, started activities, contacts permission checks, and the state that opens modals,
 * alerts and the loading dialog. A caller builds the collector with the screen's navigation
 * controller, snackbar host, context, optional activity and mutable states, then calls collect
 * with a coroutine scope. Each emitted event is then handled in order inside that scope. The
 * mutable states are shared with the composables that read them. Writing a non-empty list, a true
 * flag or alert data here is what makes the matching sheet or dialog appear.
 */
package com.norrino.pros.leaddetails.views

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.leaddetails.data.LeadDetailsAction2
import com.norrino.pros.leaddetails.data.MoreOptionsItem
import com.norrino.pros.leaddetails.data.StatusInfo
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsNewViewModel
import com.norrino.pros.profile.overview.AlertData
import com.norrino.pros.utilities.kotlinextensions.getVerticalTransitionNavOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.core.os.bundleOf

/**
 * The activity may be null. In that case contacts permission requests are dropped, while every
 * other event is still handled through the context and the navigation controller.
 */
@Instrumented
internal class LeadDetailsEventCollector(
    private val viewModel: LeadDetailsNewViewModel,
    private val navController: NavController,
    private val snackBarHostState: SnackbarHostState,
    private val context: Context,
    private val activity: Activity?,
    private val statusModal: MutableState<List<StatusInfo>>,
    private val moreOptionsModal: MutableState<List<MoreOptionsItem>>,
    private val showAlert: MutableState<Pair<Boolean, AlertData?>>,
    private val showLoadingDialog: MutableState<Boolean>
) {
    /**
     * Collection runs as long as the given scope does and stops when that scope is cancelled.
     * Events emitted while no collector is running are not handled here.
     */
    fun collect(scope: CoroutineScope) {
        viewModel.events.onEach { event ->
            handleEvent(event)
        }.launchIn(scope)
    }

    /**
     * Suspends because showSnackbar waits until the snackbar is dismissed or times out. Handling
     * is sequential, so any event emitted after a generic error waits until the snackbar goes
     * away.
     */
    private suspend fun handleEvent(event: LeadDetailsAction2) {
        when (event) {
            is LeadDetailsAction2.NavigateToMapDetails ->
                navController.navigate(
                    R.id.mapDetailsCompose,
                    bundleOf("fullAddress" to event.fullAddress),
                    getVerticalTransitionNavOptions()
                )

            is LeadDetailsAction2.NavigateToEditNote ->
                navController.navigate(LeadDetailsNavDirections.toLeadNote(event.lead, event.note))

            is LeadDetailsAction2.ShowLeadsStatusesModal ->
                statusModal.value = event.statuses

            is LeadDetailsAction2.Finish ->
                navController.popBackStack()

            is LeadDetailsAction2.GenericError ->
                snackBarHostState.showSnackbar(event.message)

            is LeadDetailsAction2.NavigateToMoreOptions ->
                moreOptionsModal.value = event.moreOptions

            is LeadDetailsAction2.CheckPermissionToReadContacts ->
                event.onPermissionStatusResponse(context.checkContactsPermission())

            is LeadDetailsAction2.ShowAlertData ->
                showAlert.value = showAlert.value.copy(first = true, second = event.alertData)

            // Matched by equality rather than by type. Only the flag is cleared here, and the
            // dialog's composable reacts to the new value.
            LeadDetailsAction2.DismissLoadingDialog ->
                showLoadingDialog.value = false

            is LeadDetailsAction2.NavigateToAddContact -> context.startActivity(event.intent)
            is LeadDetailsAction2.NavigateToAddToCalendar -> context.startActivity(event.intent)
            LeadDetailsAction2.NavigateToContactsPermissionSettings -> openAppSettingsDetails(context)
            is LeadDetailsAction2.NavigateToCreditTicketRequest ->
                navController.navigate(LeadDetailsNavDirections.toLeadStatus(event.lead))

            is LeadDetailsAction2.RequestPermissionToReadContacts ->
                if (activity != null) {
                    // This runs only when an activity was supplied. Without one, none of the
                    // granted, denied or rationale callbacks is invoked, so the view model gets no
                    // answer.
                    requestContactsPermission(
                        granted = event.granted,
                        denied = event.denied,
                        shouldShowRationale = event.shouldShowRationale,
                        activity = activity
                    )
                }

            is LeadDetailsAction2.ShowLoadingDialog ->
                showLoadingDialog.value = true
        }
    }
}
