/*
 * Holds the three navigation arguments for the credit result screen and converts them to and from
 * a Bundle or a SavedStateHandle. Each write method checks, at runtime, whether each object class
 * implements Parcelable or Serializable, and stores the value the matching way. The read methods
 * run the same check but throw UnsupportedOperationException when neither interface applies.
 * Missing keys fall back to null for the two objects and to -1 for answerId, which matches the
 * constructor defaults. Because of this, a round trip through either container gives back equal
 * arguments.
 */
package com.norrino.pros.creditreport.creditresult

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import java.io.Serializable

data class CreditResultFragmentArgs(
  val spLead: SpLead? = null,
  val submitResponse: CreditRequestSubmitResponse? = null,
  val answerId: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class that implements both interfaces is stored as a
    // Parcelable. If it implements neither, no branch runs and the key is not written.
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      // A null spLead is still stored under its key, so on reading, containsKey is true and null
      // is read back.
      result.putParcelable("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putSerializable("spLead", this.spLead as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
      result.putParcelable("submitResponse", this.submitResponse as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
      result.putSerializable("submitResponse", this.submitResponse as Serializable?)
    }
    // answerId is always written, including the default -1.
    result.putInt("answerId", this.answerId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
      result.set("submitResponse", this.submitResponse as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
      result.set("submitResponse", this.submitResponse as Serializable?)
    }
    result.set("answerId", this.answerId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreditResultFragmentArgs {
      // Setting this class's loader lets the Bundle unparcel the custom SpLead and response
      // classes when they are read.
      bundle.setClassLoader(CreditResultFragmentArgs::class.java.getClassLoader())
      val __spLead : SpLead?
      if (bundle.containsKey("spLead")) {
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          // The cast is to a nullable type, so a stored null gives null, while a value of another
          // type fails with ClassCastException.
          __spLead = bundle.get("spLead") as SpLead?
        } else {
          throw UnsupportedOperationException(SpLead::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      val __submitResponse : CreditRequestSubmitResponse?
      if (bundle.containsKey("submitResponse")) {
        if (Parcelable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
          __submitResponse = bundle.get("submitResponse") as CreditRequestSubmitResponse?
        } else {
          throw UnsupportedOperationException(CreditRequestSubmitResponse::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __submitResponse = null
      }
      val __answerId : Int
      if (bundle.containsKey("answerId")) {
        __answerId = bundle.getInt("answerId")
      } else {
        // With no key, -1 is used, so args written with answerId -1 or never written both read
        // back as -1. For example, answerId 3 is written with putInt and getInt returns 3.
        __answerId = -1
      }
      return CreditResultFragmentArgs(__spLead, __submitResponse, __answerId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreditResultFragmentArgs {
      val __spLead : SpLead?
      if (savedStateHandle.contains("spLead")) {
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          // SavedStateHandle keeps values as objects, so no class loader step is needed before
          // reading.
          __spLead = savedStateHandle.get<SpLead?>("spLead")
        } else {
          throw UnsupportedOperationException(SpLead::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      val __submitResponse : CreditRequestSubmitResponse?
      if (savedStateHandle.contains("submitResponse")) {
        if (Parcelable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
          __submitResponse = savedStateHandle.get<CreditRequestSubmitResponse?>("submitResponse")
        } else {
          throw UnsupportedOperationException(CreditRequestSubmitResponse::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __submitResponse = null
      }
      val __answerId : Int?
      if (savedStateHandle.contains("answerId")) {
        // Unlike the Bundle path, a SavedStateHandle can hold an explicit null under this key, so
        // the value is typed Int? and checked below.
        __answerId = savedStateHandle["answerId"]
        if (__answerId == null) {
          throw IllegalArgumentException("Argument \"answerId\" of type integer does not support null values")
        }
      } else {
        __answerId = -1
      }
      // After the null check, __answerId is smart-cast to Int for the constructor.
      return CreditResultFragmentArgs(__spLead, __submitResponse, __answerId)
    }
  }
}
