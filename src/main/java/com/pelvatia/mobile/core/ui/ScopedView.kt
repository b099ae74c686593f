package com.pelvatia.mobile.core.ui

import com.pelvatia.mobile.core.Scoped

/** The state of one view (viewId) within a scope. */
interface ScopedViewState : Scoped {
    val viewId: Int
}

/** An action for one view (viewId) within a scope. */
interface ScopedViewAction : Scoped {
    val viewId: Int
}
