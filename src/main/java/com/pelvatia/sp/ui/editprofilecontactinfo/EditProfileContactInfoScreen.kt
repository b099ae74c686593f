/*
 * Registers the edit-contact-info screen with the navigation flow. Its view is an
 * EditProfileContactInfoView, and its analytics object is cast to the generic ScreenAnalytics<Any>
 * that the override takes.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Screen

object EditProfileContactInfoScreen : Screen() {
    @Suppress("UNCHECKED_CAST")
    override val analytics = EditProfileContactInfoScreenAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = EditProfileContactInfoView(context, attrs)
}
