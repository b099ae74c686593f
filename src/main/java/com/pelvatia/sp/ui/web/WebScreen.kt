/*
 * Registers the web screen without overriding analytics; each view call builds a new
 * WebScreenView.
 */
package com.pelvatia.sp.ui.web

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object WebScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = WebScreenView(context, attrs)
}
