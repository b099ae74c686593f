package com.norrino.pros.messaging.inbox.view

/**
 * What InboxFragmentContainer is told to do: move between its tabs, or change how they look.
 */
sealed class InboxUiState {
    sealed class Navigation : InboxUiState() {
        data class NavigateToTabIndex(val index: Int) : Navigation()
        data class NavigateWithEntityId(val entityId: Long) : Navigation()
    }

    sealed class Ui : InboxUiState() {
        data class ApplyBadges(val state: BadgeState) : Ui()
        data object ShowTabs : Ui()
    }
}
