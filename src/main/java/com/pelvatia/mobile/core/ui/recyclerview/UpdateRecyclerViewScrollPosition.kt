/*
 * Action that records a list's vertical scroll offset for one scope and view id.
 */
package com.pelvatia.mobile.core.ui.recyclerview

import com.pelvatia.mobile.core.ui.ScopedViewAction

data class UpdateRecyclerViewScrollPosition(
        override val scope: Any,
        override val viewId: Int,
        val scrollPosition: Int) : ScopedViewAction
