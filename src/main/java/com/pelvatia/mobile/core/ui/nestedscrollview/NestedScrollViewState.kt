/*
 * Holds one scroll view's saved vertical offset and whether the next render restores it.
 */
package com.pelvatia.mobile.core.ui.nestedscrollview

import com.pelvatia.mobile.core.ui.ScopedViewState

data class NestedScrollViewState(
    override val scope: Any,
    override val viewId: Int,
    val scrollPosition: Int = 0,
    val shouldUpdateScroll: Boolean = true
) : ScopedViewState
