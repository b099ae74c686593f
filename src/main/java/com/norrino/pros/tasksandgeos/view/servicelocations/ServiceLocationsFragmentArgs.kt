/*
 * Holds the one boolean navigation argument for this fragment. It converts the argument to and
 * from a Bundle or a SavedStateHandle under the key "isFromRecommendations". Both readers return
 * false when the key is absent, matching the constructor default. A missing argument and an
 * explicit false therefore produce equal instances.
 */
package com.norrino.pros.tasksandgeos.view.servicelocations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ServiceLocationsFragmentArgs(
  val isFromRecommendations: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromRecommendations", this.isFromRecommendations)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromRecommendations", this.isFromRecommendations)
    return result
  }

  @Instrumented
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServiceLocationsFragmentArgs {
      bundle.classLoader = ServiceLocationsFragmentArgs::class.java.classLoader
      val __fromRecommendations : Boolean
      if (bundle.containsKey("isFromRecommendations")) {
        __fromRecommendations = bundle.getBoolean("isFromRecommendations")
      } else {
        __fromRecommendations = false
      }
      return ServiceLocationsFragmentArgs(__fromRecommendations)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceLocationsFragmentArgs {
      // This is nullable because the handle lookup returns a nullable value even when the key
      // exists.
      val __fromRecommendations : Boolean?
      if (savedStateHandle.contains("isFromRecommendations")) {
        // The key can be present with a null value, so presence alone does not guarantee a
        // boolean. A stored null is rejected below rather than turned into the default.
        __fromRecommendations = savedStateHandle["isFromRecommendations"]
        if (__fromRecommendations == null) {
          throw IllegalArgumentException("Argument \"isFromRecommendations\" of type boolean does not support null values")
        }
      } else {
        // With no key, the result is false. For example, a fresh SavedStateHandle yields
        // isFromRecommendations = false, the same as the constructor default.
        __fromRecommendations = false
      }
      return ServiceLocationsFragmentArgs(__fromRecommendations)
    }
  }
}
