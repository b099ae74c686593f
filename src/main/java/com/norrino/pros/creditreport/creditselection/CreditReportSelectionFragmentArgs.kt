/*
 * Carries the three arguments the credit report selection screen receives and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "spLead", "question" and "bodyText". The
 * writers store each object value as Parcelable or Serializable, chosen at run time from what its
 * class implements, and always store bodyText. The readers reverse that: a missing object key
 * becomes null, while a missing or null bodyText is an error.
 */
package com.norrino.pros.creditreport.creditselection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestQuestion
import java.io.Serializable

/**
 * Navigation arguments for the credit report selection fragment.
 */
@Instrumented
 data class CreditReportSelectionFragmentArgs(
  val bodyText: String,
  val spLead: SpLead? = null,
  val question: CreditRequestQuestion? = null,
) : NavArgs {
  /**
   * A null spLead or question is still written under its key, so fromBundle finds the key and
   * reads back null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable;
    // a class implementing neither is not written, and fromBundle then treats the key as absent
    // and yields null.
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putParcelable("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.putSerializable("spLead", this.spLead as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
      result.putParcelable("question", this.question as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
      result.putSerializable("question", this.question as Serializable?)
    }
    // bodyText has a non-null type, so this key is always present in the result.
    result.putString("bodyText", this.bodyText)
    return result
  }

  /**
   * Writes the same keys and follows the same type rules as toBundle, so fromSavedStateHandle can
   * read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
      result.set("spLead", this.spLead as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
      result.set("question", this.question as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
      result.set("question", this.question as Serializable?)
    }
    result.set("bodyText", this.bodyText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreditReportSelectionFragmentArgs {
      // Setting the class loader lets Parcelable values of the app's own classes be unmarshalled
      // when the bundle is read below.
      bundle.setClassLoader(CreditReportSelectionFragmentArgs::class.java.getClassLoader())
      val __spLead : SpLead?
      if (bundle.containsKey("spLead")) {
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
            Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          // A stored null casts to null here; a value of some other type under this key would fail
          // the cast with ClassCastException.
          __spLead = bundle.get("spLead") as SpLead?
        } else {
          // Reached only when the key exists but the class implements neither interface, so the
          // stored value could not have been written by toBundle.
          throw UnsupportedOperationException(SpLead::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __spLead = null
      }
      val __question : CreditRequestQuestion?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(CreditRequestQuestion::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
          __question = bundle.get("question") as CreditRequestQuestion?
        } else {
          throw UnsupportedOperationException(CreditRequestQuestion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __question = null
      }
      // Absent key and null value give two different errors. For example, a bundle holding only
      // "spLead" fails at the missing-argument branch.
      val __bodyText : String?
      if (bundle.containsKey("bodyText")) {
        __bodyText = bundle.getString("bodyText")
        if (__bodyText == null) {
          throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
      }
      return CreditReportSelectionFragmentArgs(__bodyText, __spLead, __question)
    }

    /**
     * Applies the same rules as fromBundle; no class loader step is needed here because the handle
     * holds objects rather than parcelled data.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreditReportSelectionFragmentArgs {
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
      val __question : CreditRequestQuestion?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(CreditRequestQuestion::class.java) ||
            Serializable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
          __question = savedStateHandle.get<CreditRequestQuestion?>("question")
        } else {
          throw UnsupportedOperationException(CreditRequestQuestion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __question = null
      }
      val __bodyText : String?
      if (savedStateHandle.contains("bodyText")) {
        // The index read is typed by the declared String? variable, and the null check follows.
        __bodyText = savedStateHandle["bodyText"]
        if (__bodyText == null) {
          throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
      }
      return CreditReportSelectionFragmentArgs(__bodyText, __spLead, __question)
    }
  }
}
