package com.norrino.pros.profile.credentials

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * Observes the result of adding an insurance and hands it to the view model.
 */
suspend fun observeAddInsuranceResult(
    viewModel: ProfileCredentialsViewModel,
    savedStateHandle: SavedStateHandle?
) {
    // Without a handle there is no result to observe.
    if (savedStateHandle == null) return
    // This never returns; collecting a StateFlow runs until the coroutine is cancelled.
    savedStateHandle.getStateFlow<Bundle?>(
        "ADD_INSURANCE_RESULT_KEY",
        null
    ).collect(BundleCollector(viewModel, savedStateHandle))
}
