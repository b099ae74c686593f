/*
 * Holds the id of the showcase to show, null until the reducer sets it.
 */
package com.pelvatia.sp.ui.showcase.detail

data class ShowcaseDetailDialogState(
    val showcaseId: Long? = null
)
