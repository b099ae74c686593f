/*
 * Enum constants that tell settings row kinds apart; each item shown reports one through viewType.
 */
package com.norrino.pros.settings.mainpage.adapter

enum class ViewType {
    REGULAR_ITEM_VIEW_TYPE,
    FULL_DIVIDER_VIEW_TYPE,
    INSET_DIVIDER_VIEW_TYPE,
    APP_LOGOUT_VIEW_TYPE,
    PROFILE_VIEW_TYPE,
    HEADER_VIEW_TYPE,
    STATUS_VIEW_TYPE
}
