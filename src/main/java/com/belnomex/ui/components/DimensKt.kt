package com.belnomex.ui.components

import android.content.res.Resources

// This is an extension function to be used to support dps everywhere.
fun Int.toPixels(): Int = dp

val Int.dp: Int
    get() {
        // Uses the system density, not the view's context. At 2.625, 16 gives 42; fractions
        // truncate, so 10 gives 26.
        val conversionFactor = Resources.getSystem().displayMetrics.density
        return (this * conversionFactor).toInt()
    }
