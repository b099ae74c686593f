/*
 * Holds the switch-business screen's two boolean navigation arguments. It converts them to and
 * from a Bundle or a SavedStateHandle under the keys "isFromLogin" and "showNoAccess". toBundle
 * and toSavedStateHandle write both keys, and the two companion readers take them back, using
 * false for any absent key. Those key strings must match in all four methods for values to
 * round-trip.
 */
package com.norrino.pros.ui.switchbusiness.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SwitchBusinessFragmentArgs(
    val isFromLogin: Boolean = false,
    val showNoAccess: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromLogin", this.isFromLogin)
        result.putBoolean("showNoAccess", this.showNoAccess)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromLogin", this.isFromLogin)
        result.set("showNoAccess", this.showNoAccess)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchBusinessFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.classLoader = SwitchBusinessFragmentArgs::class.java.classLoader
            val __isFromLogin : Boolean
            // A missing key yields false, the same as the constructor default, so
            // fromBundle(Bundle()) gives (false, false).
            if (bundle.containsKey("isFromLogin")) {
                __isFromLogin = bundle.getBoolean("isFromLogin")
            } else {
                __isFromLogin = false
            }
            val __showNoAccess : Boolean
            if (bundle.containsKey("showNoAccess")) {
                __showNoAccess = bundle.getBoolean("showNoAccess")
            } else {
                __showNoAccess = false
            }
            return SwitchBusinessFragmentArgs(__isFromLogin, __showNoAccess)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SwitchBusinessFragmentArgs {
            // Nullable because SavedStateHandle lookups return a nullable value. A key that is
            // present but holds null throws IllegalArgumentException, whereas an absent key just
            // defaults to false.
            val __isFromLogin : Boolean?
            if (savedStateHandle.contains("isFromLogin")) {
                __isFromLogin = savedStateHandle["isFromLogin"]
                if (__isFromLogin == null) {
                    throw IllegalArgumentException("Argument \"isFromLogin\" of type boolean does not support null values")
                }
            } else {
                __isFromLogin = false
            }
            val __showNoAccess : Boolean?
            if (savedStateHandle.contains("showNoAccess")) {
                __showNoAccess = savedStateHandle["showNoAccess"]
                if (__showNoAccess == null) {
                    throw IllegalArgumentException("Argument \"showNoAccess\" of type boolean does not support null values")
                }
            } else {
                __showNoAccess = false
            }
            return SwitchBusinessFragmentArgs(__isFromLogin, __showNoAccess)
        }
    }
}
