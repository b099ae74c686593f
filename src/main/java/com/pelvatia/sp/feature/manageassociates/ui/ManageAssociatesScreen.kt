/*
 * Declares the manage-associates screen for the flow, pairing its view with the analytics that
 * report its loads.
 */
package com.pelvatia.sp.feature.manageassociates.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object ManageAssociatesScreen : Screen() {

  /**
   * The cast lets the AppState-typed analytics object fill the Any-typed property the base class
   * declares.
   */
  override val analytics: ScreenAnalytics<Any> =
    ManageAssociatesScreenAnalytics as ScreenAnalytics<Any>

  override fun view(context: Context, attributes: AttributeSet?): ViewGroup =
    ManageAssociatesView(context, attributes)
}
