/*
 * Declares the view type and the equality that every settings row must supply for list diffing.
 */
package com.norrino.pros.settings.mainpage.adapter

interface SettingsItem {
    val viewType: ViewType

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
