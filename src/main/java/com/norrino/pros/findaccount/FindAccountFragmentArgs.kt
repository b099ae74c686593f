/*
 * Holds two boolean arguments and converts them to and from a Bundle or a SavedStateHandle under
 * the same string keys. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle. Both readers fall back to false when a key is absent, which matches the
 * constructor defaults.
 */
package com.norrino.pros.findaccount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FindAccountFragmentArgs(
  val commAuthenticationFailed: Boolean = false,
  val isUserMigration: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("commAuthenticationFailed", this.commAuthenticationFailed)
    result.putBoolean("isUserMigration", this.isUserMigration)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("commAuthenticationFailed", this.commAuthenticationFailed)
    result.set("isUserMigration", this.isUserMigration)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FindAccountFragmentArgs {
      // Set before any read so the Bundle unparcels its contents with this class's loader.
      bundle.setClassLoader(FindAccountFragmentArgs::class.java.classLoader)
      val __commAuthenticationFailed : Boolean
      // A missing key yields false, so an empty Bundle gives (false, false).
      if (bundle.containsKey("commAuthenticationFailed")) {
        __commAuthenticationFailed = bundle.getBoolean("commAuthenticationFailed")
      } else {
        __commAuthenticationFailed = false
      }
      val __isUserMigration : Boolean
      if (bundle.containsKey("isUserMigration")) {
        __isUserMigration = bundle.getBoolean("isUserMigration")
      } else {
        __isUserMigration = false
      }
      return FindAccountFragmentArgs(__commAuthenticationFailed, __isUserMigration)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FindAccountFragmentArgs {
      val __commAuthenticationFailed : Boolean?
      if (savedStateHandle.contains("commAuthenticationFailed")) {
        __commAuthenticationFailed = savedStateHandle["commAuthenticationFailed"]
        // Unlike the Bundle path, the handle can hold an explicit null under a present key, and
        // that throws rather than defaulting to false.
        if (__commAuthenticationFailed == null) {
          throw IllegalArgumentException("Argument \"commAuthenticationFailed\" of type boolean does not support null values")
        }
      } else {
        __commAuthenticationFailed = false
      }
      val __isUserMigration : Boolean?
      if (savedStateHandle.contains("isUserMigration")) {
        __isUserMigration = savedStateHandle["isUserMigration"]
        if (__isUserMigration == null) {
          throw IllegalArgumentException("Argument \"isUserMigration\" of type boolean does not support null values")
        }
      } else {
        __isUserMigration = false
      }
      return FindAccountFragmentArgs(__commAuthenticationFailed, __isUserMigration)
    }
  }
}
