/*
 * Carries one boolean navigation argument, isLeadAfmHoursActive, to and from a Bundle or a
 * SavedStateHandle under the same key. Both readers fall back to false when the key is absent.
 * fromBundle reads a primitive, while fromSavedStateHandle rejects a key that is present with a
 * null value.
 */
package com.norrino.pros.settings.manageleadvolume.duration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ManageLeadFlowPauseDurationFragmentArgs(
  val isLeadAfmHoursActive: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isLeadAfmHoursActive", this.isLeadAfmHoursActive)
    return __outBundle
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle.set("isLeadAfmHoursActive", this.isLeadAfmHoursActive)
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManageLeadFlowPauseDurationFragmentArgs {
      // The class loader is set before any read, so the bundle unmarshals its values with this
      // class's loader.
      bundle.setClassLoader(ManageLeadFlowPauseDurationFragmentArgs::class.java.classLoader)
      val __isLeadAfmHoursActive : Boolean
      if (bundle.containsKey("isLeadAfmHoursActive")) {
        __isLeadAfmHoursActive = bundle.getBoolean("isLeadAfmHoursActive")
      } else {
        __isLeadAfmHoursActive = false
      }
      return ManageLeadFlowPauseDurationFragmentArgs(__isLeadAfmHoursActive)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManageLeadFlowPauseDurationFragmentArgs {
      val __isLeadAfmHoursActive : Boolean?
      if (savedStateHandle.contains("isLeadAfmHoursActive")) {
        __isLeadAfmHoursActive = savedStateHandle["isLeadAfmHoursActive"]
        // A stored null is treated as an error instead of false, because the constructor takes a
        // non-null Boolean; only a missing key falls back to false.
        if (__isLeadAfmHoursActive == null) {
          throw IllegalArgumentException("Argument \"isLeadAfmHoursActive\" of type boolean does not support null values")
        }
      } else {
        __isLeadAfmHoursActive = false
      }
      return ManageLeadFlowPauseDurationFragmentArgs(__isLeadAfmHoursActive)
    }
  }
}
