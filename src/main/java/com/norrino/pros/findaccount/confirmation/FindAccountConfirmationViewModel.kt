/*
 * Builds the confirmation screen's text and sends its analytics, driven by the arguments held in
 * the SavedStateHandle. The arguments are read once, at construction. usedEmail then chooses the
 * email or text-message header for the UI state, and it chooses the email or text variant in each
 * tracking method. The instructions come from a single string resource passed through the HTML
 * converter, whichever channel was used.
 */
package com.norrino.pros.findaccount.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.utilities.HtmlConverter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Instrumented
@HiltViewModel
class FindAccountConfirmationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val htmlParser: HtmlConverter<out CharSequence>,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    /**
     * fromSavedStateHandle throws if a key is present with a null value, so construction fails in
     * that case. With no keys present, usedEmail is false and the text-message branch is used
     * everywhere.
     */
    private val args: FindAccountConfirmationArgs =
        FindAccountConfirmationArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * flowOf emits the single usedEmail value once, so the state is computed only one time.
     * Eagerly starts collection in viewModelScope at construction, and collectors see the empty
     * initialValue until the mapped state arrives.
     */
    val uiState: StateFlow<FindAccountConfirmationUiState> = flowOf(args.usedEmail)
        .map { usedEmail ->
            FindAccountConfirmationUiState(
                headerText = when (usedEmail) {
                    // true selects the email header; false selects the text-message header.
                    true -> resourceProvider.getString(
                        R.string.password_reset_confirmation_email_header
                    )
                    else -> resourceProvider.getString(
                        R.string.password_reset_confirmation_text_message_header_new
                    )
                },
                instructions = htmlParser.fromHtml2(
                    resourceProvider.getString(
                        R.string.reset_confirmation_unified_account_recovery_test
                    )
                ),
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = FindAccountConfirmationUiState()
        )

    fun trackDidNotReceive() {
        // Labels are lowercased with Locale.ROOT, so "Did Not Receive Email" is sent as "did not
        // receive email" on every device locale.
        when (args.usedEmail) {
            true -> analyticsInterface.trackEvent(
                AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                "Did Not Receive Email".lowercase(Locale.ROOT)
            )

            else -> analyticsInterface.trackEvent(
                AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                "Did Not Receive Text".lowercase(Locale.ROOT)
            )
        }
    }

    fun trackCheckYourMessages() {
        val action = when (args.usedEmail) {
            true -> AnalyticsUserAction.FIND_YOUR_ACCOUNT_CHECK_YOUR_EMAIL
            else -> AnalyticsUserAction.FIND_YOUR_ACCOUNT_CHECK_YOUR_TEXT_MESSAGES
        }
        // This method reports through trackUserAction with the enum's description. The other two
        // tracking methods call trackEvent with a screen location and a label.
        analyticsInterface.trackUserAction(action.description)
    }

    fun trackCheckBackClick() {
        // Uses the same email/text split as trackDidNotReceive, here sending "check email back" or
        // "check text message back".
        when (args.usedEmail) {
            true -> analyticsInterface.trackEvent(
                AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                "Check Email Back".lowercase(Locale.ROOT)
            )

            else -> analyticsInterface.trackEvent(
                AnalyticsScreenLocation.FIND_YOUR_ACCOUNT.description,
                "Check Text Message Back".lowercase(Locale.ROOT)
            )
        }
    }
}
