/*
 * Action that sets the restore flag on at bind and off after render scrolls.
 */
package com.pelvatia.mobile.core.ui.nestedscrollview

import com.pelvatia.mobile.core.ui.ScopedViewAction

data class UpdateNestedScrollViewShouldUpdateScroll(
    override val scope: Any,
    override val viewId: Int,
    val shouldUpdateScroll: Boolean
) : ScopedViewAction
