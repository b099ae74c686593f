/*
 * Store state for one list: its saved vertical offset and whether the next render should restore
 * it.
 */
package com.pelvatia.mobile.core.ui.recyclerview

import com.pelvatia.mobile.core.ui.ScopedViewState

data class RecyclerViewState(
        override val scope: Any,
        override val viewId: Int,
        val scrollPosition: Int = 0,
        val shouldUpdateScroll: Boolean = true
) : ScopedViewState
