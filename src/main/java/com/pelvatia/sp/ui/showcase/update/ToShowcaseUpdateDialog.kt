package com.pelvatia.sp.ui.showcase.update

import com.pelvatia.mobile.core.navigation.NavigateTo

/**
 * Navigates to the showcase update dialog.
 *
 * @param showcaseId ID of the showcase.
 * @param officeEnvUrl office environment URL.
 */
data class ToShowcaseUpdateDialog constructor(
    val showcaseId: Long?,
    val officeEnvUrl: String?
) : NavigateTo(ShowcaseUpdateDialog)
