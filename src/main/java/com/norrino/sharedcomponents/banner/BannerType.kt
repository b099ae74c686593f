/*
 * Banner kinds whose numeric values set their order in CustomBannerDataOrdering.
 */
package com.norrino.sharedcomponents.banner

enum class BannerType(val value: Int) {
    PUSH_NOTIFICATIONS_BANNER(4),
    ON_HOLD_BANNER(1),
    LEADS_PAUSE_BANNER(2)
}
