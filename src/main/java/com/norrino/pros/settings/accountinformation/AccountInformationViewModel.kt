/*
 * Builds the read-only account information screen from the stored SpInfo record and turns user
 * taps into analytics calls plus one-off navigation events. On creation it fills the state flow
 * once with a six-row details list, the email and an admin flag, then logs a screen and page view;
 * nothing refreshes the state afterwards. Each click handler logs its action under the account
 * credentials location, then passes an AccountInformationEvent to sendEvent. sendEvent emits it on
 * a shared flow that the UI reads through getEvents.
 */
package com.norrino.pros.settings.accountinformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.data.EnrollmentStatusCode
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountInformationViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val analyticsInterface: AnalyticsInterface,
    private val userPermissionManager: UserPermissionManager,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Starts with a default state that init replaces at once; it must be declared above init,
     * because initializers run top to bottom and init would otherwise write to an unset field.
     */
    private val _uiState = MutableStateFlow(AccountInformationUiState())
    val uiState: StateFlow<AccountInformationUiState> = _uiState
    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped, and with a
     * collector present emit suspends until it is delivered.
     */
    private val _event: MutableSharedFlow<AccountInformationEvent> = MutableSharedFlow()

    init {
        _uiState.value = buildUiState(spInfoManager.requireSpInfo())
        trackScreenView()
    }

    fun navigateBack() {
        sendEvent(AccountInformationEvent.NavigateToBack)
    }

    fun onCancelAgreementClick() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ACCOUNT_CREDENTIALS.description,
            AnalyticsUserAction.CANCEL_AGREEMENT.description
        )
        analyticsInterface
            .trackClick(MobileItemClick(AnalyticsUserAction.CANCEL_AGREEMENT.description))
        // Both analytics calls run synchronously before the navigation event is launched, so the
        // tap is tracked even if nobody collects the event.
        sendEvent(AccountInformationEvent.NavigateToCancelAngiAgreement)
    }

    fun onDeleteAccountClick() {
        analyticsInterface.trackUserAction(
            AnalyticsScreenLocation.ACCOUNT_CREDENTIALS.description,
            AnalyticsUserAction.DELETE_ACCOUNT.description
        )
        analyticsInterface
            .trackClick(MobileItemClick(AnalyticsUserAction.DELETE_ACCOUNT.description))
        sendEvent(AccountInformationEvent.NavigateToDeleteAccount)
    }

    fun getEvents(): SharedFlow<AccountInformationEvent> = _event

    fun buildUiState(requireSpInfo: SpInfo): AccountInformationUiState {
        // Arguments are positional, so their order must match the AccountInformationUiState
        // constructor; the flag is true only when the current role is Admin.
        return AccountInformationUiState(
            buildDetailsList(requireSpInfo),
            requireSpInfo.emailAddress,
            userPermissionManager.getCurrentRoleKey().userRole == AngiUserRole.Admin
        )
    }

    /**
     * List order is display order; the contact row joins first and last name with one space, e.g.
     * "Ann" and "Lee" give "Ann Lee", while an empty last name leaves "Ann " with a trailing
     * space.
     */
    fun buildDetailsList(requireSpInfo: SpInfo): List<AccountDetailsListItem> = listOf(
        AccountDetailsListItem(
            resourceProvider.getString(R.string.business_name_field),
            requireSpInfo.companyName
        ),
        AccountDetailsListItem(
            resourceProvider.getString(R.string.address_field),
            requireSpInfo.formattedAddress
        ),
        AccountDetailsListItem(
            resourceProvider.getString(R.string.primary_contact),
            "${requireSpInfo.contactFirstName} ${requireSpInfo.contactLastName}"
        ),
        AccountDetailsListItem(
            resourceProvider.getString(R.string.id_field),
            requireSpInfo.entityId.toString()
        ),
        AccountDetailsListItem(
            resourceProvider.getString(R.string.account_status),
            EnrollmentStatusCode.fromCode(requireSpInfo.enrollmentStatusCode).displayText
        ),
        AccountDetailsListItem(
            resourceProvider.getString(R.string.phone),
            StringUtils.formatPhone(requireSpInfo.phoneNumber)
        )
    )

    fun trackScreenView() {
        analyticsInterface.trackScreenView(
            AnalyticsScreenLocation.ACCOUNT_CREDENTIALS.description, mapOf(
                "name" to AnalyticsScreenLocation.ACCOUNT_CREDENTIALS.description
            )
        )
        analyticsInterface.trackPageView(AnalyticsScreenLocation.ACCOUNT_CREDENTIALS.description)
    }

    fun sendEvent(event: AccountInformationEvent) {
        // Launching in viewModelScope keeps callers non-suspending; an emit still pending is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    data class AccountDetailsListItem(
        val title: String,
        val message: String,
    )
}
