/*
 * Carries the confirmation screen's two navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "usedEmail" and "contactInfo". The to-methods always
 * write both keys. The from-methods read each key only when it is present and otherwise fall back
 * to the constructor defaults, false and "". They reject a key that is present but holds null.
 * Writing an instance to either container and reading it back gives an equal instance.
 */
package com.norrino.pros.findaccount.confirmation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FindAccountConfirmationArgs(
    val usedEmail: Boolean = false,
    val contactInfo: String = "",
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("usedEmail", this.usedEmail)
        result.putString("contactInfo", this.contactInfo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["usedEmail"] = this.usedEmail
        result["contactInfo"] = this.contactInfo
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FindAccountConfirmationArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = FindAccountConfirmationArgs::class.java.classLoader
            val __usedEmail : Boolean
            if (bundle.containsKey("usedEmail")) {
                __usedEmail = bundle.getBoolean("usedEmail")
            } else {
                // A missing key yields false, the same as the constructor default, so an empty
                // Bundle produces usedEmail = false and contactInfo = "".
                __usedEmail = false
            }
            val __contactInfo : String?
            if (bundle.containsKey("contactInfo")) {
                __contactInfo = bundle.getString("contactInfo")
                // A present key mapped to null counts as a caller error and throws instead of
                // defaulting to "".
                if (__contactInfo == null) {
                    throw IllegalArgumentException("Argument \"contactInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                __contactInfo = ""
            }
            return FindAccountConfirmationArgs(__usedEmail, __contactInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FindAccountConfirmationArgs {
            val __usedEmail : Boolean?
            if (savedStateHandle.contains("usedEmail")) {
                __usedEmail = savedStateHandle["usedEmail"]
                if (__usedEmail == null) {
                    // SavedStateHandle stores boxed values, so unlike getBoolean this read can
                    // return null, and a present-but-null usedEmail throws.
                    throw IllegalArgumentException("Argument \"usedEmail\" of type boolean does not support null values")
                }
            } else {
                __usedEmail = false
            }
            val __contactInfo : String?
            if (savedStateHandle.contains("contactInfo")) {
                __contactInfo = savedStateHandle["contactInfo"]
                if (__contactInfo == null) {
                    throw IllegalArgumentException("Argument \"contactInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                __contactInfo = ""
            }
            // With neither key present, this returns the same values as
            // FindAccountConfirmationArgs().
            return FindAccountConfirmationArgs(__usedEmail, __contactInfo)
        }
    }
}
