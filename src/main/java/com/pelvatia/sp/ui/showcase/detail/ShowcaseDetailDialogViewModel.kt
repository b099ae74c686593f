/*
 * Carries the showcase id, possibly null, from app state to the dialog view.
 */
package com.pelvatia.sp.ui.showcase.detail

data class ShowcaseDetailDialogViewModel(val showcaseId: Long?)
