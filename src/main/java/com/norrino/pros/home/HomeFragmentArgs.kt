/*
 * Carries the home screen's single navigation argument, a flag stored under the key
 * show_no_access_key. It converts that flag to and from a Bundle or a SavedStateHandle. Both
 * readers fall back to false when the key is absent, which matches the constructor default.
 */
package com.norrino.pros.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeFragmentArgs(
  val showNoAccessKey: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("show_no_access_key", this.showNoAccessKey)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["show_no_access_key"] = this.showNoAccessKey
    return result
  }

  @Instrumented
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      bundle.setClassLoader(HomeFragmentArgs::class.java.getClassLoader())
      val showNoAccessKey: Boolean
      // getBoolean would already return false for a missing key, but the explicit check keeps the
      // default in one visible place.
      if (bundle.containsKey("show_no_access_key")) {
        showNoAccessKey = bundle.getBoolean("show_no_access_key")
      } else {
        showNoAccessKey = false
      }
      return HomeFragmentArgs(showNoAccessKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeFragmentArgs {
      val showNoAccessKey: Boolean?
      if (savedStateHandle.contains("show_no_access_key")) {
        showNoAccessKey = savedStateHandle.get<Boolean>("show_no_access_key")
        // Unlike the Bundle path, a key that is present but holds null throws here instead of
        // becoming false.
        if (showNoAccessKey == null) {
          throw IllegalArgumentException("Argument \"show_no_access_key\" of type boolean does not support null values")
        }
      } else {
        showNoAccessKey = false
      }
      return HomeFragmentArgs(showNoAccessKey)
    }
  }
}
