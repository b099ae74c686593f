/*
 * Two divider row types, full and inset, each defaulting to its own ViewType constant.
 */
package com.norrino.pros.settings.mainpage.adapter

sealed class DividerSettingsItem : SettingsItem {

    data class FullDivider(
        override val viewType: ViewType = ViewType.FULL_DIVIDER_VIEW_TYPE
    ) : DividerSettingsItem()

    data class InsetDivider(
        override val viewType: ViewType = ViewType.INSET_DIVIDER_VIEW_TYPE
    ) : DividerSettingsItem()

    /**
     * Compares by viewType identity; enum constants are singletons, so === agrees with equals
     * here.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is DividerSettingsItem && other.viewType === viewType
    }

    /**
     * Hash comes from viewType alone, consistent with the equals above.
     */
    override fun hashCode(): Int {
        return viewType.hashCode()
    }
}
