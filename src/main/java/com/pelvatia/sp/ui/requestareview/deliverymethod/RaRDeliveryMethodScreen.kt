/*
 * Screen holding the text and email tabs of request-a-review. Its view is RaRDeliveryMethodView,
 * and it overrides no analytics.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object RaRDeliveryMethodScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = RaRDeliveryMethodView(context, attrs)
}
