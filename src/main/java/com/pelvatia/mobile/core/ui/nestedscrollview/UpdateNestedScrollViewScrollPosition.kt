/*
 * Action carrying the scrollY a view had at unbind, stored as its scroll position.
 */
package com.pelvatia.mobile.core.ui.nestedscrollview

import com.pelvatia.mobile.core.ui.ScopedViewAction

data class UpdateNestedScrollViewScrollPosition(
    override val scope: Any,
    override val viewId: Int,
    val scrollPosition: Int
) : ScopedViewAction
