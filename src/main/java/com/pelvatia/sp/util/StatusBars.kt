package com.pelvatia.sp.util

import android.app.Activity
import android.os.Build
import android.view.View

/** Dark status bar icons, for screens with a light background. */
fun Activity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
