/*
 * Logs welcome-screen analytics and turns the continue click into a navigation event. The screen
 * view and the click both use the same screen location description. The click then emits
 * NavigateToRoutingActivity, which is exposed read-only through event.
 */
package com.norrino.pros.findaccount.tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Instrumented
@HiltViewModel
class NewMembershipTipsViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface
): ViewModel() {

    /**
     * No replay or buffer, so emit waits for current collectors, and an event emitted while
     * nothing is collecting is lost.
     */
    private val _event = MutableSharedFlow<NewMembershipTipsEvent>()
    val event = _event.asSharedFlow()

    fun trackWelcomeScreenView() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.WELCOME_TO_HA_PASSWORD_CREATION.description
        )
    }

    fun onContinueButtonClick() {
        (analyticsInterface.trackClick(
            AnalyticsScreenLocation.WELCOME_TO_HA_PASSWORD_CREATION.description,
            "Continue To Your Account".lowercase())
        )
        // emit suspends, so it runs in viewModelScope, which cancels it if the view model is
        // cleared first.
        viewModelScope.launch {
            _event.emit(NewMembershipTipsEvent.NavigateToRoutingActivity)
        }
    }
}
