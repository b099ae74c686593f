/*
 * Describes a navigable screen or dialog: the view it builds, its kind, and flags for root status,
 * analytics and back-stack placement.
 */
package com.pelvatia.mobile.core.flow

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics

abstract class UiKey {

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun view(context: Context, attrs: AttributeSet? = null): ViewGroup? = null

    @KeyType
    abstract val keyType: Int

    /**
     * True only for KEY_TYPE_SCREEN; dialog keys give false.
     */
    val isScreen: Boolean get() = keyType == KEY_TYPE_SCREEN

    open val isRootScreen: Boolean = false

    open val analytics: ScreenAnalytics<Any>? = null

    open val canPlaceOnBackStack: Boolean = true

    companion object {
        @KeyType
        const val KEY_TYPE_SCREEN = 0
        @KeyType
        const val KEY_TYPE_DIALOG = 1
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class KeyType
}
