/*
 * Registers the FAQ as a Screen that builds ANGIPayFAQView with the given attrs.
 * ToANGIPayFAQScreen is the action that opens it.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.faq

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.NavigateTo

object ANGIPayFAQScreen : Screen() {

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = ANGIPayFAQView(context, attrs)
}

object ToANGIPayFAQScreen : NavigateTo(ANGIPayFAQScreen)
