/*
 * Moves an optional coverage area and city between a Bundle or SavedStateHandle and a typed
 * holder. toBundle and toSavedStateHandle write each value under the keys "coverageAreaResponse"
 * and "city", and fromBundle and fromSavedStateHandle read the same keys back. Both writers and
 * readers must use identical key strings, or values silently come back as null. The Parcelable and
 * Serializable checks test the classes, not the values, so every call takes the same branch.
 */
package com.norrino.pros.tasksandgeos.view.editcity

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import java.io.Serializable

@Instrumented
data class ServiceLocationsEditCityFragmentArgs(
  val coverageAreaResponse: CoverageAreaResponse? = null,
  val city: City? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored with
    // putParcelable; a type implementing neither writes nothing under the key.
    if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      // A null coverageAreaResponse is still put, so the key exists holding null and fromBundle
      // returns null for it.
      result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      result.putSerializable("coverageAreaResponse",
          this.coverageAreaResponse as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
      result.putParcelable("city", this.city as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
      result.putSerializable("city", this.city as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, so
   * fromSavedStateHandle reads back exactly what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      result.set("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
      result.set("coverageAreaResponse", this.coverageAreaResponse as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
      result.set("city", this.city as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
      result.set("city", this.city as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServiceLocationsEditCityFragmentArgs {
      // The Bundle needs the app's class loader to unparcel the app's own City and
      // CoverageAreaResponse classes; without it, reading them can fail with a class-not-found
      // error.
      bundle.setClassLoader(ServiceLocationsEditCityFragmentArgs::class.java.getClassLoader())
      val __coverageAreaResponse: CoverageAreaResponse?
      if (bundle.containsKey("coverageAreaResponse")) {
        if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          // The cast fails with ClassCastException if the key holds an object of another type.
          __coverageAreaResponse = bundle.get("coverageAreaResponse") as CoverageAreaResponse?
        } else {
          throw UnsupportedOperationException(CoverageAreaResponse::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __coverageAreaResponse = null
      }
      val __city: City?
      if (bundle.containsKey("city")) {
        if (Parcelable::class.java.isAssignableFrom(City::class.java) ||
            Serializable::class.java.isAssignableFrom(City::class.java)) {
          __city = bundle.get("city") as City?
        } else {
          throw UnsupportedOperationException(City::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __city = null
      }
      return ServiceLocationsEditCityFragmentArgs(coverageAreaResponse = __coverageAreaResponse,
          city = __city)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceLocationsEditCityFragmentArgs {
      // Unlike fromBundle, no class loader is set here, because the handle returns the stored
      // object itself.
      val __coverageAreaResponse : CoverageAreaResponse?
      if (savedStateHandle.contains("coverageAreaResponse")) {
        if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
          __coverageAreaResponse = savedStateHandle["coverageAreaResponse"]
        } else {
          throw UnsupportedOperationException(CoverageAreaResponse::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __coverageAreaResponse = null
      }
      val __city : City?
      if (savedStateHandle.contains("city")) {
        if (Parcelable::class.java.isAssignableFrom(City::class.java) ||
            Serializable::class.java.isAssignableFrom(City::class.java)) {
          __city = savedStateHandle["city"]
        } else {
          throw UnsupportedOperationException(City::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __city = null
      }
      // Either field may be null, so callers must handle a holder carrying only one value or none.
      return ServiceLocationsEditCityFragmentArgs(coverageAreaResponse = __coverageAreaResponse,
          city = __city)
    }
  }
}
