/*
 * Converts one boolean navigation argument, "isDismissible", between this data class and either a
 * Bundle or a SavedStateHandle. The to-methods always write the key, and the from-methods read it
 * back, so a round trip keeps the value. When the key is absent, the from-methods fall back to
 * true, the same as the constructor default.
 */
package com.norrino.pros.migration.chooseemail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.jvm.JvmStatic

@Instrumented
internal data class ChooseEmailMigrationFragmentArgs(
  val isDismissible: Boolean = true) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDismissible", this.isDismissible)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isDismissible"] = this.isDismissible
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChooseEmailMigrationFragmentArgs {
      // The class loader is set on the Bundle before any value is read from it.
      bundle.setClassLoader(ChooseEmailMigrationFragmentArgs::class.java.classLoader)
      val __isDismissible : Boolean
      if (bundle.containsKey("isDismissible")) {
        __isDismissible = bundle.getBoolean("isDismissible")
      } else {
        // A missing key gives true, so args built without this argument act as dismissible.
        __isDismissible = true
      }
      return ChooseEmailMigrationFragmentArgs(__isDismissible)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChooseEmailMigrationFragmentArgs {
      val __isDismissible : Boolean?
      if (savedStateHandle.contains("isDismissible")) {
        __isDismissible = savedStateHandle["isDismissible"]
        // A key that is present but holds null is rejected rather than defaulted. For example,
        // savedStateHandle["isDismissible"] = null makes this throw, while leaving the key out
        // yields true.
        if (__isDismissible == null) {
          throw IllegalArgumentException("Argument \"isDismissible\" of type boolean does not support null values")
        }
      } else {
        __isDismissible = true
      }
      return ChooseEmailMigrationFragmentArgs(__isDismissible)
    }
  }
}
