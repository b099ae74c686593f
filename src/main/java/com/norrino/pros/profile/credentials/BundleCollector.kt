package com.norrino.pros.profile.credentials

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector

class BundleCollector(
    private val viewModel: ProfileCredentialsViewModel,
    private val savedStateHandle: SavedStateHandle
) : FlowCollector<Bundle?> {

    override suspend fun emit(value: Bundle?) {
        handleResult(value)
    }

    /**
     * Passes the add-insurance result to the view model and clears it from the saved state.
     */
    private suspend fun handleResult(bundle: Bundle?) {
        // Null is the flow's initial value and means no add-insurance result is pending.
        if (bundle == null) return
        viewModel.handleResult(bundle)
        // Clearing the key keeps the same result from being handled twice.
        savedStateHandle.remove<Bundle?>("ADD_INSURANCE_RESULT_KEY")
    }
}
