/*
 * Carries an isDismissible flag and a date string between screens, and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "isDismissible" and "date". toBundle and
 * toSavedStateHandle always write both keys, so reading either result back gives equal args. When
 * reading, a missing key falls back to false or an empty string, while a key that is present with
 * a null value is rejected.
 */
package com.norrino.pros.migration.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SetPasswordPromptMigrationFragmentArgs(
  val isDismissible: Boolean = false,
  val date: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDismissible", this.isDismissible)
    result.putString("date", this.date)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDismissible", this.isDismissible)
    result.set("date", this.date)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SetPasswordPromptMigrationFragmentArgs {
      // The class loader is set before any value is read, so unparcelling uses this app's loader.
      bundle.setClassLoader(SetPasswordPromptMigrationFragmentArgs::class.java.classLoader)
      val __isDismissible : Boolean
      if (bundle.containsKey("isDismissible")) {
        // Bundle.getBoolean returns false when the stored value is null or not a Boolean, so this
        // path never throws for the flag.
        __isDismissible = bundle.getBoolean("isDismissible")
      } else {
        __isDismissible = false
      }
      val __date : String?
      if (bundle.containsKey("date")) {
        __date = bundle.getString("date")
        // For example, a bundle holding "date" mapped to null throws here instead of falling back
        // to the empty default.
        if (__date == null) {
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
        }
      } else {
        __date = ""
      }
      return SetPasswordPromptMigrationFragmentArgs(__isDismissible, __date)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SetPasswordPromptMigrationFragmentArgs {
      val __isDismissible : Boolean?
      if (savedStateHandle.contains("isDismissible")) {
        // Unlike the Bundle path, a stored null for the flag cannot turn into false here, so it is
        // rejected with an error below.
        __isDismissible = savedStateHandle["isDismissible"]
        if (__isDismissible == null) {
          throw IllegalArgumentException("Argument \"isDismissible\" of type boolean does not support null values")
        }
      } else {
        __isDismissible = false
      }
      val __date : String?
      if (savedStateHandle.contains("date")) {
        __date = savedStateHandle["date"]
        if (__date == null) {
          // A present but null date fails in the same way as in fromBundle, so both readers agree
          // on what counts as invalid input.
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
        }
      } else {
        __date = ""
      }
      return SetPasswordPromptMigrationFragmentArgs(__isDismissible, __date)
    }
  }
}
