/*
 * Wraps the popup dimming in a Runnable so it can run later, dimming behind the window at an
 * amount of 0.35.
 */
package com.norrino.pros.leaddetails

import android.view.View
import android.widget.PopupWindow
import com.norrino.pros.utilities.kotlinextensions.dimBehind

class DimBehindRunnable(private val view: View, private val window: PopupWindow) : Runnable {
    //dims behind for window
    override fun run() {
        window.dimBehind(0.35f)
    }
}
