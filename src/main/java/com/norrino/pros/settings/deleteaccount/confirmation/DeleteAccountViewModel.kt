/*
 * Runs a delete-account confirmation screen: four consent checkboxes and a request status live in
 * one StateFlow, and the account is deleted only once every box is checked. The checkbox callbacks
 * all go through setCheckBoxState, which rebuilds the checkbox map.
 * deleteAccountCredentialsClicked reads that map, logs whether all boxes were checked, and then
 * either marks untouched boxes as errors or collects the repository's deletion flow in
 * viewModelScope. The other click handlers only send analytics. The email shown on screen comes
 * from the navigation arguments in the SavedStateHandle.
 */
package com.norrino.pros.settings.deleteaccount.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.settings.deleteaccount.repository.DeleteAccountRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@Instrumented
@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val analyticsInterface: AnalyticsInterface,
    private val deleteAccountRepository: DeleteAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        /**
         * Property key for the delete event, with a Boolean value that is true only when no box
         * was left unchecked or untouched.
         */
        const val ALL_BOXES_FIELD = "allBoxesChecked"
    }

    enum class CheckBoxes {
        REQUEST_DELETE_ACCOUNT,
        ACCOUNT_CREDENTIALS,
        PROCESSING_TIME,
        INFORMATION_TO_BE_REMOVED
    }

    /**
     * Read once when the view model is built, so email keeps the value it had at that point.
     */
    private val safeArgs = DeleteAccountFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val _state = MutableStateFlow(ViewState())
    val state = _state.asStateFlow()

    val email = safeArgs.email

    fun onAccountCredentialsChecked(isChecked: Boolean) {
        setCheckBoxState(CheckBoxes.ACCOUNT_CREDENTIALS, isChecked)
    }

    /**
     * Only reports the tap to analytics and leaves the state unchanged, as do the other link and
     * phone handlers.
     */
    fun onCancelAgreementLinkClicked() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.DELETE_ACCOUNT_CREDENTIALS.description,
            userAction = AnalyticsUserAction.CANCEL_AGREEMENT_LINK.description
        )
    }

    fun deleteAccountCredentialsClicked() {
        // Counts every box that is not CHECKED. For example, three CHECKED and one NOT_UPDATED
        // give 1, so isAllBoxesChecked is false and no deletion is requested.
        val notUpdatedCount = state.value.checkboxes.count { (_, value) ->
            value == CheckBoxState.NOT_CHECKED || value == CheckBoxState.NOT_UPDATED
        }

        val isAllBoxesChecked = notUpdatedCount == 0
        analyticsInterface.trackEvent(
            screenName = AnalyticsScreenLocation.DELETE_ACCOUNT_CREDENTIALS.description,
            eventName = AnalyticsUserAction.DELETE_ACCOUNT.description,
            additionalProperties = mapOf(ALL_BOXES_FIELD to isAllBoxesChecked)
        )

        if (isAllBoxesChecked.not()) {
            // Boxes never touched are shown as unchecked so the error is visible on them
            val checkboxesWithErrors = LinkedHashMap(_state.value.checkboxes).toList()
                .associateTo(mutableMapOf()) { entry ->
                    when (entry.second) {
                        // Only untouched boxes change. For example, {CHECKED, NOT_UPDATED,
                        // NOT_CHECKED, NOT_UPDATED} becomes {CHECKED, NOT_CHECKED, NOT_CHECKED,
                        // NOT_CHECKED}.
                        CheckBoxState.NOT_UPDATED -> {
                            entry.first to CheckBoxState.NOT_CHECKED
                        }

                        else -> {
                            entry.first to entry.second
                        }
                    }
                }

            // CHECKBOX_ERROR is set first and then IDLE, so IDLE is the resting state and a later
            // failed click can set the error again.
            _state.update {
                it.copy(
                    loadingState = LoadingState.CHECKBOX_ERROR,
                    checkboxes = checkboxesWithErrors
                )
            }
            _state.update {
                it.copy(
                    loadingState = LoadingState.IDLE,
                    checkboxes = checkboxesWithErrors
                )
            }

            return
        }

        // onStart sets LOADING before the request starts, each emitted value sets SUCCESS, and any
        // exception sets NETWORK_ERROR instead of reaching the scope. flowOn runs these upstream
        // steps on the IO dispatcher, and launchIn ties the collection to viewModelScope, so it is
        // cancelled when the view model is cleared.
        deleteAccountRepository.requestAccountDeletion()
            .onStart { _state.update { it.copy(loadingState = LoadingState.LOADING) } }
            .onEach { _state.update { it.copy(loadingState = LoadingState.SUCCESS) } }
            .catch { _state.update { it.copy(loadingState = LoadingState.NETWORK_ERROR) } }
            .flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun onHelpPhoneNumberClicked() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.DELETE_ACCOUNT_CREDENTIALS.description,
            userAction = AnalyticsUserAction.HELP_PHONE_NUMBER.description
        )
    }

    fun onInformationToBeRemovedChecked(isChecked: Boolean) {
        setCheckBoxState(CheckBoxes.INFORMATION_TO_BE_REMOVED, isChecked)
    }

    fun onKeepAccountClicked() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.DELETE_ACCOUNT_CREDENTIALS.description,
            userAction = AnalyticsUserAction.KEEP_ACCOUNT.description
        )
    }

    fun onPrivacyPolicyLinkClicked() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.DELETE_ACCOUNT_CREDENTIALS.description,
            userAction = AnalyticsUserAction.PRIVACY_POLICY_LINK.description
        )
    }

    fun onProcessingTimeChecked(isChecked: Boolean) {
        setCheckBoxState(CheckBoxes.PROCESSING_TIME, isChecked)
    }

    fun onPublicProfilesLinkClicked() {
        analyticsInterface.trackUserAction(
            screenLocation = AnalyticsScreenLocation.DELETE_ACCOUNT_CREDENTIALS.description,
            userAction = AnalyticsUserAction.PUBLIC_PROFILES_LINK.description
        )
    }

    fun onRequestDeleteAccountChecked(isChecked: Boolean) {
        setCheckBoxState(CheckBoxes.REQUEST_DELETE_ACCOUNT, isChecked)
    }

    /**
     * Logs the screen view under the same location name that the click events use.
     */
    fun trackScreenView() {
        analyticsInterface.trackScreen(screenName = AnalyticsScreenLocation.DELETE_ACCOUNT_CREDENTIALS.description)
    }

    /**
     * Copies the current map into a new LinkedHashMap in the same order and replaces only the
     * matching key. A key that is not already in the map is never added. The result is a fresh
     * ViewState, so loadingState goes back to its default, IDLE, on every toggle.
     */
    fun setCheckBoxState(key: CheckBoxes, isChecked: Boolean) {
        _state.update { current ->
            ViewState(
                checkboxes = linkedMapOf<CheckBoxes, CheckBoxState>().also {
                    current.checkboxes
                        .forEach { (k, v) ->
                            if (k == key) {
                                it[k] = if (isChecked) CheckBoxState.CHECKED else CheckBoxState.NOT_CHECKED
                            } else {
                                it[k] = v
                            }
                        }
                }
            )
        }
    }

    /**
     * The default map lists all four boxes as NOT_UPDATED. mapOf keeps insertion order, so the
     * boxes keep the order of the CheckBoxes enum.
     */
    data class ViewState(
        val checkboxes: Map<CheckBoxes, CheckBoxState> = mapOf(
            CheckBoxes.REQUEST_DELETE_ACCOUNT to CheckBoxState.NOT_UPDATED,
            CheckBoxes.ACCOUNT_CREDENTIALS to CheckBoxState.NOT_UPDATED,
            CheckBoxes.PROCESSING_TIME to CheckBoxState.NOT_UPDATED,
            CheckBoxes.INFORMATION_TO_BE_REMOVED to CheckBoxState.NOT_UPDATED
        ),
        val loadingState: LoadingState = LoadingState.IDLE
    )

    enum class LoadingState {
        LOADING,
        IDLE,
        SUCCESS,
        CHECKBOX_ERROR,
        NETWORK_ERROR
    }

    /**
     * NOT_UPDATED marks a box the user never touched. It stays separate from NOT_CHECKED until a
     * failed delete attempt turns it into NOT_CHECKED.
     */
    enum class CheckBoxState {
        NOT_UPDATED,
        CHECKED,
        NOT_CHECKED
    }
}
