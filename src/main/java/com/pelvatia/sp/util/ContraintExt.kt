/*
 * Gives every view that a ConstraintLayout Group references the same click listener, finding each
 * view by id from the root view.
 */
package com.pelvatia.sp.util

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener {
            listener(it)
        }
    }
}
