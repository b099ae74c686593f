/*
 * Carries the leads screen's two navigation arguments, a clear-filter flag and an optional search
 * context. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "clearFilter" and "leadSearchContext", so the writing and reading methods must use the same
 * keys. A missing flag reads back as false and a missing context as null, which matches the
 * constructor defaults. The context is stored as Parcelable or Serializable depending on which
 * interface its class implements, and that is checked at run time through reflection.
 */
package com.norrino.pros.leads.pipeline

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.database.LeadSearchContext
import java.io.Serializable

data class LeadsFragmentArgs(
  val clearFilter: Boolean = false,
  val leadSearchContext: LeadSearchContext? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("clearFilter", this.clearFilter)
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable; if it implements neither, the key is left out and reads back as null.
    if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.putParcelable("leadSearchContext", this.leadSearchContext as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.putSerializable("leadSearchContext", this.leadSearchContext as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clearFilter", this.clearFilter)
    if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.set("leadSearchContext", this.leadSearchContext as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
      result.set("leadSearchContext", this.leadSearchContext as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeadsFragmentArgs {
      // Setting the class loader lets the Bundle unparcel the app's own LeadSearchContext class.
      bundle.classLoader = LeadsFragmentArgs::class.java.classLoader
      val __clearFilter : Boolean
      if (bundle.containsKey("clearFilter")) {
        __clearFilter = bundle.getBoolean("clearFilter")
      } else {
        __clearFilter = false
      }
      val __leadSearchContext : LeadSearchContext?
      if (bundle.containsKey("leadSearchContext")) {
        if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
          __leadSearchContext = bundle.get("leadSearchContext") as LeadSearchContext?
        } else {
          // Reached only when the key is present but the class implements neither interface, so
          // the value cannot have been stored by toBundle.
          throw UnsupportedOperationException(LeadSearchContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __leadSearchContext = null
      }
      return LeadsFragmentArgs(__clearFilter, __leadSearchContext)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeadsFragmentArgs {
      val __clearFilter : Boolean?
      if (savedStateHandle.contains("clearFilter")) {
        __clearFilter = savedStateHandle["clearFilter"]
        if (__clearFilter == null) {
          // Unlike the absent case, a flag that is present but null is rejected instead of
          // defaulting to false, because the result field is a non-null Boolean.
          throw IllegalArgumentException("Argument \"clearFilter\" of type boolean does not support null values")
        }
      } else {
        __clearFilter = false
      }
      val __leadSearchContext : LeadSearchContext?
      if (savedStateHandle.contains("leadSearchContext")) {
        if (Parcelable::class.java.isAssignableFrom(LeadSearchContext::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadSearchContext::class.java)) {
          __leadSearchContext = savedStateHandle["leadSearchContext"]
        } else {
          throw UnsupportedOperationException(LeadSearchContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __leadSearchContext = null
      }
      return LeadsFragmentArgs(__clearFilter, __leadSearchContext)
    }
  }
}
