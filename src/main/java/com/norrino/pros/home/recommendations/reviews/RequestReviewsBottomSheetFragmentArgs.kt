/*
 * Holds the single isCvr navigation argument for the review-request bottom sheet and converts it
 * to and from a Bundle or SavedStateHandle under the key "isCvr". In both readers, a missing key
 * gives false.
 */
package com.norrino.pros.home.recommendations.reviews

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RequestReviewsBottomSheetFragmentArgs(
  val isCvr: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCvr", this.isCvr)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isCvr"] = this.isCvr
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestReviewsBottomSheetFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = RequestReviewsBottomSheetFragmentArgs::class.java.classLoader
      val __isCvr : Boolean
      if (bundle.containsKey("isCvr")) {
        __isCvr = bundle.getBoolean("isCvr")
      } else {
        __isCvr = false
      }
      return RequestReviewsBottomSheetFragmentArgs(__isCvr)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestReviewsBottomSheetFragmentArgs {
      val __isCvr : Boolean?
      if (savedStateHandle.contains("isCvr")) {
        // A key that is present but holds null throws IllegalArgumentException, while an absent
        // key falls back to false.
        __isCvr = savedStateHandle["isCvr"]
        if (__isCvr == null) {
          throw IllegalArgumentException("Argument \"isCvr\" of type boolean does not support null values")
        }
      } else {
        __isCvr = false
      }
      return RequestReviewsBottomSheetFragmentArgs(__isCvr)
    }
  }
}
