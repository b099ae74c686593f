/*
 * Registers lead name search as a navigation screen that builds a LeadNameSearchView and uses a
 * fade transition.
 */
package com.pelvatia.sp.feature.leads.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.flow.Transition

object LeadNameSearchScreen : Screen() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = LeadNameSearchView(context, attrs)
    override val transition: Transition = Transition.FADE
}
