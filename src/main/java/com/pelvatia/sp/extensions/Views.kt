package com.pelvatia.sp.extensions

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.pelvatia.sp.MainActivity

/** The MainActivity this view lives in, found through the context's wrappers; null elsewhere. */
val View.mainActivity: MainActivity?
    get() {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is MainActivity) return c
            c = c.baseContext
        }
        return null
    }
