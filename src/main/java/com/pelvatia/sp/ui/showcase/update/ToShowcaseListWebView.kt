package com.pelvatia.sp.ui.showcase.update

import com.pelvatia.mobile.core.navigation.NavigateTo

/**
 * Navigates to the showcase update dialog for the showcase list web view.
 *
 * @param officeEnvUrl office environment URL.
 */
data class ToShowcaseListWebView constructor(
    val officeEnvUrl: String?
) : NavigateTo(ShowcaseUpdateDialog)
