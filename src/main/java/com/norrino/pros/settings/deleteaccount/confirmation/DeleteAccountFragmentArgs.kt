/*
 * Carries one string argument, stored under the key "email", and converts it to and from a Bundle
 * or a SavedStateHandle. The to-methods write the current value. The from-methods read it back and
 * fall back to "" when the key is absent. They throw IllegalArgumentException when the key is
 * present but maps to null.
 */
package com.norrino.pros.settings.deleteaccount.confirmation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.JvmStatic

@Instrumented
data class DeleteAccountFragmentArgs(
  val email: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["email"] = this.email
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteAccountFragmentArgs {
      // Reads values with this class's loader, so anything unparceled from the bundle resolves
      // against classes visible here.
      bundle.setClassLoader(DeleteAccountFragmentArgs::class.java.classLoader)
      val __email : String
      // A missing key and a null value are treated differently: a bundle without "email" yields
      // email "", but one holding "email" mapped to null throws.
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
      } else {
        __email = ""
      }
      return DeleteAccountFragmentArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeleteAccountFragmentArgs {
      // The value is nullable because SavedStateHandle lookups are nullable; after the null check
      // it smart-casts to String for the constructor.
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        __email = ""
      }
      return DeleteAccountFragmentArgs(__email)
    }
  }
}
