/*
 * Holds one optional CoverageAreaResponse navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "coverageAreaResponse". The writing methods store the value
 * as Parcelable or Serializable, depending on which interface CoverageAreaResponse implements at
 * runtime. The reading methods cast the stored value back. Both a missing key and a stored null
 * give args with a null response.
 */
package com.norrino.pros.tasksandgeos.view.alllocations

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import java.io.Serializable

@Instrumented
data class AllLocationsFragmentArgs(
  val coverageAreaResponse: CoverageAreaResponse? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable. If it implements neither, the key is never written and the Bundle comes back
    // empty.
    if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      result.putSerializable("coverageAreaResponse", this.coverageAreaResponse as
          Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same branch order as toBundle. If neither interface matches, the handle has no key, and
    // fromSavedStateHandle later yields a null response.
    if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      result.set("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      result.set("coverageAreaResponse", this.coverageAreaResponse as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AllLocationsFragmentArgs {
      // Lets the Bundle resolve the app's CoverageAreaResponse class when it unparcels the stored
      // value.
      bundle.setClassLoader(AllLocationsFragmentArgs::class.java.getClassLoader())
      val coverageAreaResponse: CoverageAreaResponse?
      if (bundle.containsKey("coverageAreaResponse")) {
        // This throws only when the key is present, so a Bundle without the key never fails here.
        if (!Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java) &&
            !Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          throw UnsupportedOperationException(CoverageAreaResponse::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        coverageAreaResponse = bundle.get("coverageAreaResponse") as CoverageAreaResponse?
      } else {
        coverageAreaResponse = null
      }

      return AllLocationsFragmentArgs(coverageAreaResponse)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllLocationsFragmentArgs {
      val coverageAreaResponse: CoverageAreaResponse?
      if (savedStateHandle.contains("coverageAreaResponse")) {
        if (!Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java) &&
            !Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          throw UnsupportedOperationException(CoverageAreaResponse::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        coverageAreaResponse = savedStateHandle.get("coverageAreaResponse") as CoverageAreaResponse?
      } else {
        coverageAreaResponse = null
      }

      return AllLocationsFragmentArgs(coverageAreaResponse)
    }
  }
}
