/*
 * Carries one optional ServicesOffered argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "servicesOffered". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each writer chooses Parcelable or
 * Serializable storage by checking ServicesOffered's class at runtime, trying Parcelable first. A
 * missing key reads back as null, and equality, hashing and the string form depend only on that
 * field.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import java.io.Serializable

@Instrumented
data class AllServicesArgs(
  val servicesOffered: ServicesOffered? = null
) : NavArgs {
  /**
   * A type implementing both interfaces is stored with putParcelable. If ServicesOffered
   * implemented neither, the Bundle would come back empty and fromBundle would then yield null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
      result.putParcelable("servicesOffered", this.servicesOffered as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
      result.putSerializable("servicesOffered", this.servicesOffered as Serializable?)
    }
    return result
  }

  /**
   * Uses the same type choice as toBundle. A null servicesOffered is still set, so the key exists
   * and fromSavedStateHandle reads null through its contains branch.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
      result.set("servicesOffered", this.servicesOffered as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
      result.set("servicesOffered", this.servicesOffered as Serializable?)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AllServicesArgs

    if (servicesOffered != other.servicesOffered) return false

    return true
  }

  override fun hashCode(): Int {
    var result = servicesOffered?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "AllServicesScreenKt_AllServicesArgs(" +
        "servicesOffered=$servicesOffered)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AllServicesArgs {
      // The class loader is set before reading so that a Parcelable ServicesOffered can be
      // unparcelled with this app's classes.
      bundle.classLoader = AllServicesArgs::class.java.classLoader
      val __servicesOffered : ServicesOffered?
      if (bundle.containsKey("servicesOffered")) {
        if (Parcelable::class.java.isAssignableFrom(ServicesOffered::class.java) ||
            Serializable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
          __servicesOffered = bundle.get("servicesOffered") as ServicesOffered?
        } else {
          throw UnsupportedOperationException(ServicesOffered::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __servicesOffered = null
      }
      return AllServicesArgs(__servicesOffered)
    }

    /**
     * Unlike fromBundle, this sets no class loader and reads with a typed get. The exception is
     * thrown only when the key exists and ServicesOffered is neither Parcelable nor Serializable.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllServicesArgs {
      val __servicesOffered : ServicesOffered?
      if (savedStateHandle.contains("servicesOffered")) {
        if (Parcelable::class.java.isAssignableFrom(ServicesOffered::class.java) ||
            Serializable::class.java.isAssignableFrom(ServicesOffered::class.java)) {
          __servicesOffered = savedStateHandle.get<ServicesOffered?>("servicesOffered")
        } else {
          throw UnsupportedOperationException(ServicesOffered::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __servicesOffered = null
      }
      return AllServicesArgs(__servicesOffered)
    }
  }
}
