/*
 * Hands a bundle delivered on the license key to the view model for restoring, then removes that
 * key from the saved-state handle so the same bundle is applied only once.
 */
package com.norrino.pros.profile.credentials.license

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector

class BundleStateCollector(
  private val viewModel: ProfileCredentialsAddLicenseViewModel,
  private val savedStateHandle: SavedStateHandle
) : FlowCollector<Bundle?> {
  override suspend fun emit(value: Bundle?) {
    if (value != null) {
      viewModel.restoreCredential(value)
      savedStateHandle.remove<Bundle>("PROFILE_CREDENTIALS_ADD_LICENCE_KEY")
    }
  }
}
