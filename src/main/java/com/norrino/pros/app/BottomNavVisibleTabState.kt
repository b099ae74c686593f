/*
 * Flags for optional bottom navigation tabs; both start hidden.
 */
package com.norrino.pros.app

data class BottomNavVisibleTabState(
    val showMessaging: Boolean = false,
    val showOppLeadTab: Boolean = false,
)
