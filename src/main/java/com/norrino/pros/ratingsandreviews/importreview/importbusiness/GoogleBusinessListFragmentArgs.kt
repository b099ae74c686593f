/*
 * Carries the single originValue argument of the business list screen and converts it to and from
 * a Bundle or SavedStateHandle under the key "originValue". Both readers fall back to 0 when the
 * key is missing, which matches the constructor default.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GoogleBusinessListFragmentArgs(val originValue: Int = 0) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("originValue", this.originValue)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["originValue"] = this.originValue
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoogleBusinessListFragmentArgs {
            bundle.classLoader = GoogleBusinessListFragmentArgs::class.java.classLoader
            val __originValue: Int
            // Example: an empty bundle gives originValue 0, and a bundle holding originValue 3
            // gives 3.
            __originValue = if (bundle.containsKey("originValue")) {
                bundle.getInt("originValue")
            } else {
                0
            }
            return GoogleBusinessListFragmentArgs(__originValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GoogleBusinessListFragmentArgs {
            val __originValue: Int
            __originValue = if (savedStateHandle.contains("originValue")) {
                // A key that is present but holds null is rejected rather than defaulted, because
                // originValue is a non-null Int; only an absent key yields 0.
                savedStateHandle.get<Int>("originValue") ?:
                    throw IllegalArgumentException("Argument \"originValue\" of type integer does not support null values")
            } else {
                0
            }
            return GoogleBusinessListFragmentArgs(__originValue)
        }
    }
}
