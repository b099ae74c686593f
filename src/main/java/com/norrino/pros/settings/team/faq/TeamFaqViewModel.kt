/*
 * Exposes a single action, opening the support messenger, by delegating to the injected
 * IntercomInterface; it holds no state.
 */
package com.norrino.pros.settings.team.faq

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.utilities.IntercomInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
@Instrumented
class TeamFaqViewModel @Inject constructor(
    private val intercomInterface: IntercomInterface
) : ViewModel() {

    fun openIntercom() {
        intercomInterface.showMessenger()
    }
}
