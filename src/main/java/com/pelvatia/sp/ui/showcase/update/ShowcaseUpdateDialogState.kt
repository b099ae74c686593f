package com.pelvatia.sp.ui.showcase.update

/**
 * State for ShowcaseUpdateDialog
 */
data class ShowcaseUpdateDialogState(val showcaseId: Long? = null, val toShowcaseList: Boolean = false,
                                     val officeEnvUrl: String? = null)
