/*
 * State for the showcase update dialog; the ID and URL may be null.
 */
package com.pelvatia.sp.ui.showcase.update

data class ShowcaseUpdateDialogViewModel(
    val showcaseId: Long?,
    val toShowcaseList: Boolean,
    val officeEnvUrl: String?
)
