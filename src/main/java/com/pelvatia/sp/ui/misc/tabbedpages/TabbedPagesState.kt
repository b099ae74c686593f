/*
 * Scoped state for a tabbed component, holding its pages and the selected index, which starts at
 * 0.
 */
package com.pelvatia.sp.ui.misc.tabbedpages

import com.pelvatia.mobile.core.Scoped

data class TabbedPagesState(
        override val scope: Any,
        val pages: List<Page>,
        val currentPage: Int = 0
) : Scoped
