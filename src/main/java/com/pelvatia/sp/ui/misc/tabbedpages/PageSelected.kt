/*
 * Action carrying the chosen page index for a scoped tabbed-pages state.
 */
package com.pelvatia.sp.ui.misc.tabbedpages

import com.pelvatia.mobile.core.Scoped

data class PageSelected(
        override val scope: Any,
        val selectedPage: Int
) : Scoped
