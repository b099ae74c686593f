/*
 * Registers the email tab of request-a-review as a Screen whose view is RaREmailView. The object
 * is also the scope passed to RaREmailScreenState's input states and to ValidateInput.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object RaREmailScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = RaREmailScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RaREmailView(context, attrs)
}
