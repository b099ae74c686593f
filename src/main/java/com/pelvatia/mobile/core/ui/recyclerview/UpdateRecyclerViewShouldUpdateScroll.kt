/*
 * Action that turns scroll restoring on or off for one scope and view id.
 */
package com.pelvatia.mobile.core.ui.recyclerview

import com.pelvatia.mobile.core.ui.ScopedViewAction

data class UpdateRecyclerViewShouldUpdateScroll(
        override val scope: Any,
        override val viewId: Int,
        val shouldUpdateScroll: Boolean) : ScopedViewAction
