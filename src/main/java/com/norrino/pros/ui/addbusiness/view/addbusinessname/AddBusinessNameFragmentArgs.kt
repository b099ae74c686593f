/*
 * Carries one category string to the business-name screen. It is stored in a Bundle or
 * SavedStateHandle under the key "category" and read back out. When the key is missing, the value
 * falls back to the empty default.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AddBusinessNameFragmentArgs(
  public val category: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("category", this.category)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("category", this.category)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddBusinessNameFragmentArgs {
      // Sets the bundle's class loader to this class's loader before reading, so any stored values
      // are unparcelled with it.
      bundle.classLoader = AddBusinessNameFragmentArgs::class.java.classLoader
      val __category : String?
      if (bundle.containsKey("category")) {
        __category = bundle.getString("category")
        // A key that is present but holds null throws instead of defaulting. Only an absent key
        // yields the empty category.
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        __category = ""
      }
      return AddBusinessNameFragmentArgs(__category)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddBusinessNameFragmentArgs {
      val __category : String?
      if (savedStateHandle.contains("category")) {
        __category = savedStateHandle["category"]
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
        }
      } else {
        __category = ""
      }
      return AddBusinessNameFragmentArgs(__category)
    }
  }
}
