/*
 * Converts the filter-and-sort arguments to and from a Bundle or a SavedStateHandle. Each
 * direction checks at runtime whether LeadSearchContext is Parcelable or Serializable to decide
 * how that value is stored or read. When a key is absent, reading falls back to the constructor
 * defaults, false and null.
 */
package com.norrino.pros.leads.filterandsort

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.database.LeadSearchContext
import java.io.Serializable

data class FilterAndSortFragmentArgs(
  val isSortIntent: Boolean = false,
  val leadSearchContext: `LeadSearchContext`? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isSortIntent", this.isSortIntent)
    // If LeadSearchContext is neither Parcelable nor Serializable, no key is written, so
    // fromBundle later yields null for it.
    if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.putParcelable("leadSearchContext", this.leadSearchContext as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.putSerializable("leadSearchContext", this.leadSearchContext as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isSortIntent", this.isSortIntent)
    // This follows the same type check as toBundle, so both containers hold the same key set.
    if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.set("leadSearchContext", this.leadSearchContext as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.set("leadSearchContext", this.leadSearchContext as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterAndSortFragmentArgs {
      // Setting the class loader lets a Parcelable LeadSearchContext be unmarshalled with this
      // class's loader.
      bundle.setClassLoader(FilterAndSortFragmentArgs::class.java.classLoader)
      val __isSortIntent : Boolean
      if (bundle.containsKey("isSortIntent")) {
        __isSortIntent = bundle.getBoolean("isSortIntent")
      } else {
        __isSortIntent = false
      }
      val __leadSearchContext : `LeadSearchContext`?
      if (bundle.containsKey("leadSearchContext")) {
        if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
          // Bundle.get is untyped, so a value stored under this key with another type makes this
          // cast throw.
          __leadSearchContext = bundle.get("leadSearchContext") as `LeadSearchContext`?
        } else {
          // This is reached only when the key is present but the type supports neither storage
          // form.
          throw UnsupportedOperationException(LeadSearchContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __leadSearchContext = null
      }
      return FilterAndSortFragmentArgs(__isSortIntent, __leadSearchContext)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterAndSortFragmentArgs {
      val __isSortIntent : Boolean?
      if (savedStateHandle.contains("isSortIntent")) {
        __isSortIntent = savedStateHandle["isSortIntent"]
        // A key that is present but null is rejected rather than defaulted, because the field is a
        // non-null Boolean.
        if (__isSortIntent == null) {
          throw IllegalArgumentException("Argument \"isSortIntent\" of type boolean does not support null values")
        }
      } else {
        __isSortIntent = false
      }
      val __leadSearchContext : `LeadSearchContext`?
      if (savedStateHandle.contains("leadSearchContext")) {
        if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
          // The value is read with the inferred nullable LeadSearchContext type, so a stored null
          // becomes a null argument.
          __leadSearchContext = savedStateHandle["leadSearchContext"]
        } else {
          throw UnsupportedOperationException(LeadSearchContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __leadSearchContext = null
      }
      return FilterAndSortFragmentArgs(__isSortIntent, __leadSearchContext)
    }
  }
}
