package com.belnomex.ui.foundation.utility

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels, by the system density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("toDp")
fun Int.getDp(): Int = dp
