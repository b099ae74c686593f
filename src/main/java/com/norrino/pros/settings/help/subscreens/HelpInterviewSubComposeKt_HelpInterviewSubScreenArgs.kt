/*
 * Carries one integer navigation argument, "type", to and from the two Android containers that
 * hold screen arguments. toBundle and toSavedStateHandle write it under the same key. fromBundle
 * and fromSavedStateHandle read it back and use 0 when the key is absent, so a round trip through
 * either container returns an equal object.
 */
package com.norrino.pros.settings.help.subscreens

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class HelpInterviewSubComposeKt_HelpInterviewSubScreenArgs(
    public val type: Int = 0,
) : NavArgs {
    public fun toBundle(): Bundle {
        val _bundle = Bundle()
        _bundle.putInt("type", this.type)
        return _bundle
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val _savedStateHandle = SavedStateHandle()
        _savedStateHandle.set("type", this.type)
        return _savedStateHandle
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HelpInterviewSubComposeKt_HelpInterviewSubScreenArgs {
            // Sets the class loader so the bundle's contents unpack with this app's classes.
            bundle.classLoader = HelpInterviewSubComposeKt_HelpInterviewSubScreenArgs::class.java.classLoader
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 0
            }
            return HelpInterviewSubComposeKt_HelpInterviewSubScreenArgs(__type)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpInterviewSubComposeKt_HelpInterviewSubScreenArgs {
            val __type : Int?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle.get<Int?>("type")
                // A key that is present with a null value is rejected rather than defaulted, since
                // an Int argument has no null form; only a missing key yields 0.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                __type = 0
            }
            return HelpInterviewSubComposeKt_HelpInterviewSubScreenArgs(__type)
        }
    }
}
