/*
 * Carries the single isPhase3Or4 navigation flag into the recognized-email screen and restores it
 * from either a Bundle or a SavedStateHandle under the same key. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle, so the key string must stay identical in
 * all four places. A missing key yields false in both readers.
 */
package com.norrino.pros.migration.recognize

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RecognizedEmailMigrationFragmentArgs(
    val isPhase3Or4: Boolean = false,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPhase3Or4", this.isPhase3Or4)
        return result
    }

    @Suppress("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isPhase3Or4"] = this.isPhase3Or4
        return result
    }

    @Instrumented
    companion object {
        @SuppressWarnings("deprecation", "DEPRECATION", "CommentOverPrivateFunction")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecognizedEmailMigrationFragmentArgs {
            bundle.setClassLoader(RecognizedEmailMigrationFragmentArgs::class.java.classLoader)
            // An absent key falls back to false, the same as the constructor default; getBoolean
            // also returns false for a key holding a non-boolean value.
            val __isPhase3Or4: Boolean? =
                if (bundle.containsKey("isPhase3Or4")) {
                    bundle.getBoolean("isPhase3Or4")
                } else {
                    false
                }
            return RecognizedEmailMigrationFragmentArgs(
                isPhase3Or4 = __isPhase3Or4 ?: false,
            )
        }

        @SuppressWarnings("deprecation", "DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecognizedEmailMigrationFragmentArgs {
            val __isPhase3Or4: Boolean?
            if (savedStateHandle.contains("isPhase3Or4")) {
                __isPhase3Or4 = savedStateHandle["isPhase3Or4"]
                if (__isPhase3Or4 == null) {
                    throw IllegalArgumentException("Argument \"isPhase3Or4\" of type boolean does not support null values")
                }
            } else {
                __isPhase3Or4 = false
            }
            return RecognizedEmailMigrationFragmentArgs(
                isPhase3Or4 = __isPhase3Or4 ?: false,
            )
        }
    }
}
