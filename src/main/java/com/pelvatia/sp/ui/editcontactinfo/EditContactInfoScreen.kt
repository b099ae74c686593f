/*
 * Registers the edit-contact-info screen with the flow framework. Its view is an
 * EditContactInfoView, and the framework gets EditContactInfoScreenAnalytics cast to the generic
 * analytics type.
 */
package com.pelvatia.sp.ui.editcontactinfo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object EditContactInfoScreen : Screen() {

    // Views

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        EditContactInfoView(context)

    // Analytics

    @Suppress("UNCHECKED_CAST")
    override val analytics = EditContactInfoScreenAnalytics as ScreenAnalytics<Any>
}
