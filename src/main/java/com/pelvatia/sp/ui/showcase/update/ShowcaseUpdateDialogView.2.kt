package com.pelvatia.sp.ui.showcase.update

import com.pelvatia.sp.data.redux.AppState

/**
 * Maps dialog state one-to-one; null id and URL pass through unchanged.
 */
fun AppState.toShowcaseUpdateDialogViewModel() = ShowcaseUpdateDialogViewModel(
    showcaseId = showcaseUpdateDialogState.showcaseId,
    toShowcaseList = showcaseUpdateDialogState.toShowcaseList,
    officeEnvUrl = showcaseUpdateDialogState.officeEnvUrl
)
