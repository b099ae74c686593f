/*
 * Carries three navigation arguments for the request-review summary screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same three keys. Each reader falls back to the
 * constructor defaults (false, null, false) when a key is absent. So a round trip through either
 * container gives back an equal instance.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RatingsAndReviewsRequestReviewSummaryFragmentArgs(
  val parseSsoCode: Boolean = false,
  val ssoCode: String? = null,
  val fromBottomNav: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("parseSsoCode", this.parseSsoCode)
    result.putString("ssoCode", this.ssoCode)
    result.putBoolean("fromBottomNav", this.fromBottomNav)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // A null ssoCode is still written, so contains("ssoCode") becomes true and
    // fromSavedStateHandle reads it back as null.
    result["parseSsoCode"] = this.parseSsoCode
    result["ssoCode"] = this.ssoCode
    result["fromBottomNav"] = this.fromBottomNav
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RatingsAndReviewsRequestReviewSummaryFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.setClassLoader(RatingsAndReviewsRequestReviewSummaryFragmentArgs::class.java.classLoader)
      val __parseSsoCode : Boolean
      // A missing key falls back to the declared default, false, as the other two arguments do.
      if (bundle.containsKey("parseSsoCode")) {
        __parseSsoCode = bundle.getBoolean("parseSsoCode")
      } else {
        __parseSsoCode = false
      }
      val __ssoCode : String?
      if (bundle.containsKey("ssoCode")) {
        // A key that is present but mapped to null still gives null, which the nullable ssoCode
        // accepts.
        __ssoCode = bundle.getString("ssoCode")
      } else {
        __ssoCode = null
      }
      val __fromBottomNav : Boolean
      if (bundle.containsKey("fromBottomNav")) {
        __fromBottomNav = bundle.getBoolean("fromBottomNav")
      } else {
        __fromBottomNav = false
      }
      return RatingsAndReviewsRequestReviewSummaryFragmentArgs(__parseSsoCode, __ssoCode, __fromBottomNav)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RatingsAndReviewsRequestReviewSummaryFragmentArgs {
      val __parseSsoCode : Boolean?
      if (savedStateHandle.contains("parseSsoCode")) {
        // Unlike the bundle path, a stored null for a boolean argument is rejected rather than
        // defaulted. For example, a handle holding parseSsoCode = null throws
        // IllegalArgumentException.
        __parseSsoCode = savedStateHandle["parseSsoCode"]
        if (__parseSsoCode == null) {
          throw IllegalArgumentException("Argument \"parseSsoCode\" of type boolean does not support null values")
        }
      } else {
        __parseSsoCode = false
      }
      val __ssoCode : String?
      if (savedStateHandle.contains("ssoCode")) {
        // ssoCode is nullable, so a stored null passes through without an error.
        __ssoCode = savedStateHandle["ssoCode"]
      } else {
        __ssoCode = null
      }
      val __fromBottomNav : Boolean?
      if (savedStateHandle.contains("fromBottomNav")) {
        __fromBottomNav = savedStateHandle["fromBottomNav"]
        if (__fromBottomNav == null) {
          throw IllegalArgumentException("Argument \"fromBottomNav\" of type boolean does not support null values")
        }
      } else {
        __fromBottomNav = false
      }
      return RatingsAndReviewsRequestReviewSummaryFragmentArgs(__parseSsoCode, __ssoCode, __fromBottomNav)
    }
  }
}
