/*
 * Builds Navigation component directions out of the photo picker: one action opens the photo
 * editor with a photo id and a transition name, and the other opens a photo options bottom sheet
 * with a cover flag. Each data class pairs a fixed action id with a Bundle whose keys must match
 * the destination's argument names. The companion functions wrap the two classes as NavDirections.
 */
package com.norrino.pros.profile.projects.photopicker

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.norrino.pros.R

class PhotoPickerFragmentDirections private constructor() {
  data class ActionPhotoPickerFragmentToEditPhotoFragment(
    val photoId: Long = -1L,
    val transitionName: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_photoPickerFragment_to_editPhotoFragment

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle, and the default values -1L and "" are still
        // written, so both keys are always present.
        val result = Bundle()
        result.putLong("photoId", this.photoId)
        result.putString("transitionName", this.transitionName)
        return result
      }
  }

  data class ActionPhotoPickerFragmentToPhotoOptionsBottomSheetDialog(
    val isCover: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_photoPickerFragment_to_photoOptionsBottomSheetDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCover", this.isCover)
        return result
      }
  }

  companion object {
    @CheckResult
    fun actionToEditPhoto(photoId: Long = -1L, transitionName: String = ""): NavDirections =
        ActionPhotoPickerFragmentToEditPhotoFragment(photoId, transitionName)

    @CheckResult
    fun actionToPhotoOptions(isCover: Boolean = false): NavDirections =
        ActionPhotoPickerFragmentToPhotoOptionsBottomSheetDialog(isCover)
  }
}
