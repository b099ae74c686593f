/*
 * Carries an optional business-details section as navigation arguments and converts it to and from
 * a Bundle or a SavedStateHandle under the key "data". The to-methods store it as Parcelable if
 * that class implements Parcelable, otherwise as Serializable, otherwise store nothing. The
 * from-methods return null data when the key is absent and throw only when the class is neither
 * type. Both directions must use the same key to round-trip.
 */
package com.norrino.pros.profile.businessdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.profile.models.SectionData
import java.io.Serializable

public data class ProfileBusinessDetailsScreenArgs(
  public val `data`: SectionData.BusinessDetails? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the value, so a null data is still written and the
    // key exists with a null entry.
    if (Parcelable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
      result["data"] = this.`data` as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
      result["data"] = this.`data` as Serializable?
    }
    return result
  }

  override fun toString(): String =
    "ProfileBusinessDetailsComposeKt_ProfileBusinessDetailsScreenArgs(data=" + `data` + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileBusinessDetailsScreenArgs {
      // Setting the class loader lets the bundle unparcel this module's own classes; otherwise
      // reading can fail with ClassNotFoundException.
      bundle.classLoader = ProfileBusinessDetailsScreenArgs::class.java.classLoader
      val `data`: SectionData.BusinessDetails? = if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
          // The untyped get returns whatever sits under the key; the cast throws
          // ClassCastException if it is another type.
          bundle.get("data") as SectionData.BusinessDetails?
        } else {
          throw UnsupportedOperationException(SectionData.BusinessDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        null
      }
      return ProfileBusinessDetailsScreenArgs(data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileBusinessDetailsScreenArgs {
      val `data`: SectionData.BusinessDetails? = if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(SectionData.BusinessDetails::class.java)) {
          savedStateHandle["data"] as SectionData.BusinessDetails?
        } else {
          throw UnsupportedOperationException(SectionData.BusinessDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        null
      }
      return ProfileBusinessDetailsScreenArgs(data)
    }
  }
}
