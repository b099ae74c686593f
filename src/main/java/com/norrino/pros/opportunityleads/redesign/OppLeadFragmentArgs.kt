/*
 * Holds three navigation arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "data", "fromHomePage" and "srOid". The to-methods write every field. The
 * from-methods read each key that is present and fall back to the constructor defaults (null,
 * false, 0) when a key is absent.
 */
package com.norrino.pros.opportunityleads.redesign

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OppLeadFragmentArgs(
  public val `data`: IntentData? = null,
  public val fromHomePage: Boolean = false,
  public val srOid: Int = 0,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Checks at run time which interface IntentData implements to choose how data is stored.
    // Parcelable wins if both apply. If neither applies, the key is not written.
    if (Parcelable::class.java.isAssignableFrom(IntentData::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(IntentData::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    }
    result.putBoolean("fromHomePage", this.fromHomePage)
    result.putInt("srOid", this.srOid)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IntentData::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(IntentData::class.java)) {
      result.set("data", this.`data` as Serializable?)
    }
    result.set("fromHomePage", this.fromHomePage)
    result.set("srOid", this.srOid)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OppLeadFragmentArgs {
      // Sets the bundle's class loader before reading so that a parcelled IntentData can be
      // rebuilt with this class's loader.
      bundle.classLoader = OppLeadFragmentArgs::class.java.classLoader
      val __data : IntentData?
      if (bundle.containsKey("data")) {
        // A present data key is cast straight to IntentData, and a stored null stays null. The
        // exception is thrown only when the key exists but IntentData has neither interface.
        if (Parcelable::class.java.isAssignableFrom(IntentData::class.java) ||
            Serializable::class.java.isAssignableFrom(IntentData::class.java)) {
          __data = bundle.get("data") as IntentData?
        } else {
          throw UnsupportedOperationException(IntentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      val __fromHomePage : Boolean
      // Missing keys take the constructor defaults, so an empty bundle yields
      // OppLeadFragmentArgs(null, false, 0).
      if (bundle.containsKey("fromHomePage")) {
        __fromHomePage = bundle.getBoolean("fromHomePage")
      } else {
        __fromHomePage = false
      }
      val __srOid : Int
      if (bundle.containsKey("srOid")) {
        __srOid = bundle.getInt("srOid")
      } else {
        __srOid = 0
      }
      return OppLeadFragmentArgs(__data, __fromHomePage, __srOid)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OppLeadFragmentArgs {
      val __data : IntentData?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(IntentData::class.java) ||
            Serializable::class.java.isAssignableFrom(IntentData::class.java)) {
          __data = savedStateHandle.get<IntentData?>("data")
        } else {
          throw UnsupportedOperationException(IntentData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      val __fromHomePage : Boolean?
      if (savedStateHandle.contains("fromHomePage")) {
        __fromHomePage = savedStateHandle["fromHomePage"]
        // A SavedStateHandle can hold an explicit null under a key. A present but null value here
        // is rejected instead of defaulted.
        if (__fromHomePage == null) {
          throw IllegalArgumentException("Argument \"fromHomePage\" of type boolean does not support null values")
        }
      } else {
        __fromHomePage = false
      }
      val __srOid : Int?
      if (savedStateHandle.contains("srOid")) {
        __srOid = savedStateHandle["srOid"]
        if (__srOid == null) {
          throw IllegalArgumentException("Argument \"srOid\" of type integer does not support null values")
        }
      } else {
        __srOid = 0
      }
      return OppLeadFragmentArgs(__data, __fromHomePage, __srOid)
    }
  }
}
