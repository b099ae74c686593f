/*
 * Holds the open review screen's single navigation argument and rebuilds it from a
 * SavedStateHandle. A missing showBackArrow key falls back to false, while a key that is present
 * with a null value is rejected.
 */
package com.norrino.pros.ratingsandreviews.openreview

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RatingsAndReviewsOpenReviewFragmentArgs(
  val showBackArrow: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RatingsAndReviewsOpenReviewFragmentArgs {
      val __showBackArrow : Boolean?
      if (savedStateHandle.contains("showBackArrow")) {
        __showBackArrow = savedStateHandle["showBackArrow"]
        // A stored null cannot become a non-null Boolean, so it fails with
        // IllegalArgumentException instead of taking the default.
        if (__showBackArrow == null) {
          throw IllegalArgumentException("Argument \"showBackArrow\" of type boolean does not support null values")
        }
      } else {
        __showBackArrow = false
      }
      return RatingsAndReviewsOpenReviewFragmentArgs(__showBackArrow)
    }
  }
}
