/*
 * Registers the estimated-calls info screen with the navigation flow, with EstimatedCallsInfoView
 * as its view and no analytics override.
 */
package com.pelvatia.sp.ui.estimatedcallsinfo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object EstimatedCallsInfoScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = EstimatedCallsInfoView(context, attrs)
}
