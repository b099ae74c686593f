/*
 * Supplies the add-license screen: its view is an AddLicenseView built from the context alone,
 * without attrs.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object AddLicenseScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddLicenseView(context)
}
