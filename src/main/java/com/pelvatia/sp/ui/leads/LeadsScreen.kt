/*
 * Defines the leads screen as a single root screen that fades in and builds its LeadsView from the
 * given context.
 */
package com.pelvatia.sp.ui.leads

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

object LeadsScreen : Screen() {
        /**
         * The unchecked cast lets the leads analytics object fill the Any-typed analytics property
         * the base Screen declares.
         */
        @Suppress("UNCHECKED_CAST")
        override val analytics: ScreenAnalytics<Any> = LeadsScreenAnalytics as ScreenAnalytics<Any>
        override val isRootScreen: Boolean = true
        override val transition: Transition = Transition.FADE

        override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LeadsView(context, attrs)
}
