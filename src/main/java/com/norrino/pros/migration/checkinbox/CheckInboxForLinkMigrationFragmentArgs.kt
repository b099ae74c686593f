/*
 * Carries this screen's single email argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "email". Both readers follow the same rule. A missing key yields
 * an empty email, but a key that is present with a null value throws IllegalArgumentException.
 */
package com.norrino.pros.migration.checkinbox

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CheckInboxForLinkMigrationFragmentArgs(
    val email: String = ""
) : NavArgs {
    /**
     * The email is written even when it is the empty default, so fromBundle on the result always
     * finds the key and returns an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInboxForLinkMigrationFragmentArgs {
            bundle.classLoader = CheckInboxForLinkMigrationFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // A present key holding null is rejected rather than defaulted. For example,
                // putString("email", null) throws here, while an absent key falls through to the
                // empty default below.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                __email = ""
            }
            return CheckInboxForLinkMigrationFragmentArgs(__email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CheckInboxForLinkMigrationFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as" +
                            " non-null but was passed a null value")
                }
            } else {
                __email = ""
            }
            return CheckInboxForLinkMigrationFragmentArgs(__email)
        }
    }
}
