/*
 * Navigation event that opens the showcase detail dialog; showcaseId may be null.
 */
package com.pelvatia.sp.ui.showcase.detail

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ToShowcaseDetailDialog(val showcaseId: Long?) : NavigateTo(ShowcaseDetailDialog)
