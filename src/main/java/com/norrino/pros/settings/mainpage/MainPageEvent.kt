/*
 * Sealed set of events for a settings main page: toggling a loading dialog, showing an error,
 * confirming logout through callbacks, or opening another screen, so a `when` over it can cover
 * every case without an else branch.
 */
package com.norrino.pros.settings.mainpage

sealed class MainPageEvent {

    data class SetSettingsLoadingDialogVisibleEvent(val isVisible: Boolean) : MainPageEvent()

    /**
     * Both callbacks travel with the event so the receiver runs whichever one the user picks;
     * data-class equality compares these lambdas by reference.
     */
    data class ConfirmLogOutEvent(
        val onCancel: () -> Unit,
        val onConfirm: () -> Unit
    ) : MainPageEvent()

    data object NavigateToProfileEvent : MainPageEvent()

    data object NavigateToAutomatedMessageEvent : MainPageEvent()

    data object NavigateToConnectedNumbersEvent : MainPageEvent()

    /**
     * errorMessage defaults to null, so the event can be sent without any message text.
     */
    data class ShowErrorToast(val errorMessage: String? = null) : MainPageEvent()

    data object StartServicesOfferedActivityEvent : MainPageEvent()

    data object StartNotificationSettingsActivityEvent : MainPageEvent()

    /**
     * The only launch event that carries an id.
     */
    data class StartAboutThisAppActivityEvent(val spId: Long) : MainPageEvent()

    data object StartBillingStatementActivityEventV2 : MainPageEvent()

    data object StartHelpActivityEvent : MainPageEvent()

    data object StartAccountInfoActivityEvent : MainPageEvent()

    data object StartMonthlyBudgetEvent : MainPageEvent()

    data object StartServiceLocationsActivityEvent : MainPageEvent()

    data object StartManageLeadVolumeActivityEvent : MainPageEvent()

    data class StartDialerActivityEvent(val string: String) : MainPageEvent()

    data object StartSelfServiceComposeEvent : MainPageEvent()

    data object StartLogoutActivityEvent : MainPageEvent()

    data object StartManageTeamActivityEvent : MainPageEvent()

    data object ShowOnHoldDialogEvent : MainPageEvent()
}
