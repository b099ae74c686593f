/*
 * Carries the single required zip argument for the add-business address screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "zip". Both readers reject a missing key and
 * a null value with IllegalArgumentException, so a constructed instance always holds a non-null
 * zip.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AddBusinessAddressFragmentArgs(
    val zip: String,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("zip", this@AddBusinessAddressFragmentArgs.zip)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["zip"] = this@AddBusinessAddressFragmentArgs.zip
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBusinessAddressFragmentArgs {
            // The class loader is set on the bundle before it is read, so that unparcelling uses
            // this class's loader.
            bundle.classLoader = AddBusinessAddressFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("zip")) {
                throw IllegalArgumentException("Required argument \"zip\" is missing and does not have an android:defaultValue")
            }
            return AddBusinessAddressFragmentArgs(
                bundle.getString("zip")
                    ?: throw IllegalArgumentException("Argument \"zip\" is marked as non-null but was passed a null value.")
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddBusinessAddressFragmentArgs {
            // contains separates an absent key from one stored as null; the second case is caught
            // by the elvis throw below.
            if (!savedStateHandle.contains("zip")) {
                throw IllegalArgumentException("Required argument \"zip\" is missing and does not have an android:defaultValue")
            }
            return AddBusinessAddressFragmentArgs(
                savedStateHandle["zip"] ?: throw IllegalArgumentException(
                    "Argument \"zip\" is marked as non-null but was passed a null value"
                )
            )
        }
    }
}
