package com.pelvatia.mobile.core.flow

/** A key shown on top of the key below it, its parentKey. */
abstract class Dialog : UiKey() {

    override val keyType: Int = KEY_TYPE_DIALOG

    var parentKey: UiKey? = null

    open val sendOnLoadAnalytics: Boolean = true
}
