/*
 * Registers the switch-businesses list view as a flow screen; unlike the sort-and-filter dialog,
 * it overrides no analytics.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object SwitchBusinessesScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = SwitchBusinessesView(context, attrs)
}
