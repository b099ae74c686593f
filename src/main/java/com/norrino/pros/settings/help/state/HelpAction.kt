/*
 * Closed set of help-screen actions, so callers can match every case to open a help center URL,
 * live chat, a support call or a subscreen.
 */
package com.norrino.pros.settings.help.state

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType
import com.norrino.pros.utilities.IntercomInterface

@Instrumented
sealed class HelpAction {
    @Instrumented
    data class ShowHelpCenter(val url: String) : HelpAction()

    @Instrumented
    data class ShowLiveChat(val intercomInterface: IntercomInterface) : HelpAction()

    @Instrumented
    data object CallToSupport : HelpAction()

    @Instrumented
    data class ShowSubActivity(val identifier: HelpInterviewSubActivityType) : HelpAction()
}
