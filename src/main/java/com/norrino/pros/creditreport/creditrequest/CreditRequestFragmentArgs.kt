/*
 * Carries the optional SpLead argument into the credit request screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "spLead". Writers choose the Parcelable or
 * Serializable form by checking at runtime which interface SpLead implements. Readers accept the
 * value if SpLead implements either one, and yield null when the key is absent. toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package com.norrino.pros.creditreport.creditrequest

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpLead
import java.io.Serializable

@Instrumented
data class CreditRequestFragmentArgs(

    val spLead: SpLead? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable. If
        // SpLead implements neither, nothing is stored, and fromBundle later returns null.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("spLead", this.spLead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("spLead", this.spLead as Serializable?)
        }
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
        return result
    }

    @Instrumented
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditRequestFragmentArgs {
            // Gives the bundle this class's loader so it can unmarshal the app's SpLead type when
            // reading it.
            bundle.setClassLoader(CreditRequestFragmentArgs::class.java.classLoader)
            val __spLead : SpLead?
            if (bundle.containsKey("spLead")) {
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    // A stored null stays null. A value of another type under this key would make
                    // this cast throw.
                    __spLead = bundle.get("spLead") as SpLead?
                } else {
                    // Reached only when the key is present but SpLead implements neither
                    // interface.
                    throw UnsupportedOperationException(SpLead::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                // A missing key is not an error; it matches the constructor default of null.
                __spLead = null
            }
            return CreditRequestFragmentArgs(__spLead)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CreditRequestFragmentArgs {
            val __spLead : SpLead?
            if (savedStateHandle.contains("spLead")) {
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    __spLead = savedStateHandle.get<SpLead?>("spLead")
                } else {
                    throw UnsupportedOperationException(SpLead::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                __spLead = null
            }
            return CreditRequestFragmentArgs(__spLead)
        }
    }
}
