/*
 * Carries a lead message detail screen's two optional arguments, a lead and a message, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "spLead" and "message".
 * Each direction checks at runtime whether the argument's type implements Parcelable or
 * Serializable, tries Parcelable first, and picks the matching storage or read path.
 */
package com.norrino.pros.leaddetails.views.leadmessage

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import java.io.Serializable

data class LeadMessageDetailFragmentArgs(
  val spLead: SpLead? = null,
  val message: LeadActivity? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressLint("RestrictedApi")
  fun toBundle(): Bundle {
    val result = Bundle()
    // When a type implements both interfaces, Parcelable wins. When it implements neither, nothing
    // is written for this key, so fromBundle later yields null.
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putParcelable("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putSerializable("spLead", this.spLead as Serializable?)
    }
    // A null message is still stored under its key, so containsKey("message") is true when the
    // Bundle is read back.
    if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.putParcelable("message", this.message as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.putSerializable("message", this.message as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressLint("RestrictedApi")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same type checks and keys as toBundle, so fromSavedStateHandle reads back what is
    // written here.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.set("message", this.message as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
      result.set("message", this.message as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeadMessageDetailFragmentArgs {
      // The class loader is set before reading so the Bundle can unparcel the SpLead and
      // LeadActivity classes. Without it, unmarshalling can fail with ClassNotFoundException.
      bundle.classLoader = LeadMessageDetailFragmentArgs::class.java.classLoader
      val __spLead : SpLead?
      if (bundle.containsKey("spLead")) {
        // The type check runs only when the key is present. An absent key gives null. A present
        // key on a type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          // bundle.get returns an untyped value, and this cast throws ClassCastException if
          // anything other than an SpLead or null is stored under "spLead".
          __spLead = bundle.get("spLead") as SpLead?
        } else {
          throw UnsupportedOperationException(SpLead::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      val __message : LeadActivity?
      if (bundle.containsKey("message")) {
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
          __message = bundle.get("message") as LeadActivity?
        } else {
          throw UnsupportedOperationException(LeadActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __message = null
      }
      // A Bundle holding only "message" yields args whose spLead is null.
      return LeadMessageDetailFragmentArgs(__spLead, __message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeadMessageDetailFragmentArgs {
      val __spLead : SpLead?
      if (savedStateHandle.contains("spLead")) {
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          __spLead = savedStateHandle.get<SpLead?>("spLead")
        } else {
          throw UnsupportedOperationException(SpLead::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      val __message : LeadActivity?
      if (savedStateHandle.contains("message")) {
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java) ||
            Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
          __message = savedStateHandle.get<LeadActivity?>("message")
        } else {
          throw UnsupportedOperationException(LeadActivity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __message = null
      }
      return LeadMessageDetailFragmentArgs(__spLead, __message)
    }
  }
}
