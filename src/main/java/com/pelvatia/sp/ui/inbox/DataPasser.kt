package com.pelvatia.sp.ui.inbox

/** Takes the automations badge that the inbox's tab shows. */
interface DataPasser {
    fun setBadgeState(badgeState: BadgeState)
}
