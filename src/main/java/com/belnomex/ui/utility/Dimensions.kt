package com.belnomex.ui.utility

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/** This many dp in pixels, at the display's density. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** [dp] dp in pixels, at the density of this view's display. */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
