/*
 * Backs the screen shown after an account is deleted. Each button handler records an analytics
 * action under the same screen location, and onScreenViewed records the view itself. Sign-out also
 * pushes a LogOutEvent through a shared flow that the screen collects, but only while a session
 * still exists.
 */
package com.norrino.pros.settings.deleteaccount.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountSuccessfulViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val spInfoManager: SpInfoManager
): ViewModel() {

    /**
     * With no replay, a LogOutEvent emitted while nobody collects is dropped, so the screen must
     * be collecting before sign-out is tapped.
     */
    private val _events = MutableSharedFlow<DeleteAccountSuccessEvent>()
    val events: SharedFlow<DeleteAccountSuccessEvent>
        get() = _events.asSharedFlow()

    fun onCloseClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.DELETE_ACCOUNT_SUCCESS.description,
            AnalyticsUserAction.CLOSE_TAPPED.description,
        )
    }

    fun onHelpCenterClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.DELETE_ACCOUNT_SUCCESS.description,
            AnalyticsUserAction.HELP_CENTER.description,
        )
    }

    fun onHelpPhoneClicked() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.DELETE_ACCOUNT_SUCCESS.description,
            AnalyticsUserAction.HELP_PHONE_NUMBER.description,
        )
    }

    fun signOutClicked() {
        // When no one is logged in, the tap does nothing: no analytics and no event.
        if (spInfoManager.isLoggedIn()) {
            analyticsInterface.trackUserAction(
                AnalyticsScreenLocation.DELETE_ACCOUNT_SUCCESS.description,
                AnalyticsUserAction.SIGN_OUT.description,
            )
            // emit can suspend, so it runs in viewModelScope and is cancelled if the ViewModel is
            // cleared first.
            viewModelScope.launch {
                _events.emit(DeleteAccountSuccessEvent.LogOutEvent)
            }
        }
    }

    fun onScreenViewed() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.DELETE_ACCOUNT_SUCCESS.description
        )
    }
}
