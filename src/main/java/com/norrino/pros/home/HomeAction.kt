/*
 * Sealed set of home screen actions, so a when over HomeAction can handle every case without an
 * else branch.
 */
package com.norrino.pros.home

sealed class HomeAction {
    data object LaunchOnboarding : HomeAction()

    data object NavigateToOppLeadsTab : HomeAction()

    data object ShowPlayStoreMarket : HomeAction()

    /**
     * Only action that carries a value.
     */
    data class ShowPendingApproval(val show: Boolean) : HomeAction()

    data object HideAppCustomBanner : HomeAction()

    data object ShowNoAccessBottomSheet : HomeAction()
}
