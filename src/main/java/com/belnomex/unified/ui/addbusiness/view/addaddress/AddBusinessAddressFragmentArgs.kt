/*
 * Carries the single required zip string into the address screen and converts it to and from the
 * two containers navigation uses, a Bundle and a SavedStateHandle. The factory methods reject a
 * missing key or a stored null with IllegalArgumentException, so a built instance always holds a
 * non-null zip. The writers store it under the same "zip" key the readers look up, so a value
 * written by one side round-trips through the other.
 */
package com.belnomex.unified.ui.addbusiness.view.addaddress

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Generated arguments for AddBusinessAddressFragment. */
public data class AddBusinessAddressFragmentArgs(
  public val zip: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("zip", this.zip)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("zip", this.zip)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddBusinessAddressFragmentArgs {
      // Sets this class's loader before reading so the bundle unparcels its contents with the
      // app's classes.
      bundle.setClassLoader(AddBusinessAddressFragmentArgs::class.java.classLoader)
      val __zip : String?
      if (bundle.containsKey("zip")) {
        __zip = bundle.getString("zip")
        // A key that is present but mapped to null is an error, not a fallback to a default.
        if (__zip == null) {
          throw IllegalArgumentException("Argument \"zip\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zip\" is missing and does not have an android:defaultValue")
      }
      return AddBusinessAddressFragmentArgs(__zip)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddBusinessAddressFragmentArgs {
      val __zip : String?
      if (savedStateHandle.contains("zip")) {
        __zip = savedStateHandle.get<String?>("zip")
        if (__zip == null) {
          throw IllegalArgumentException("Argument \"zip\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zip\" is missing and does not have an android:defaultValue")
      }
      return AddBusinessAddressFragmentArgs(__zip)
    }
  }
}
