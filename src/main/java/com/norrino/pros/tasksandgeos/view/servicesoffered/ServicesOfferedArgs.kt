/*
 * Passes one boolean navigation argument, isFromRecommendations, between screens. It writes the
 * value to a Bundle or a SavedStateHandle and reads it back, using the same string key each time.
 * When the key is absent, both readers fall back to false.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ServicesOfferedArgs(
    val isFromRecommendations: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // This is the key that fromBundle reads back, so toBundle followed by fromBundle returns
        // an equal instance.
        result.putBoolean("isFromRecommendations", this.isFromRecommendations)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromRecommendations", this.isFromRecommendations)
        return result
    }

    override fun toString(): String =
        "ServicesOfferedScreenKt_ServicesOfferedArgs(isFromRecommendations=$isFromRecommendations)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServicesOfferedArgs {
            bundle.classLoader = ServicesOfferedArgs::class.java.classLoader
            val __isFromRecommendations : Boolean
            // An absent key falls back to false, which matches the constructor default, so an
            // empty Bundle yields ServicesOfferedArgs(false).
            if (bundle.containsKey("isFromRecommendations")) {
                __isFromRecommendations = bundle.getBoolean("isFromRecommendations")
            } else {
                __isFromRecommendations = false
            }
            return ServicesOfferedArgs(__isFromRecommendations)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServicesOfferedArgs {
            val __isFromRecommendations : Boolean?
            if (savedStateHandle.contains("isFromRecommendations")) {
                __isFromRecommendations = savedStateHandle["isFromRecommendations"]
                // The key can be present with a null value. That case throws, unlike an absent
                // key, which falls back to false.
                if (__isFromRecommendations == null) {
                    throw IllegalArgumentException("Argument \"isFromRecommendations\" of type boolean does not support null values")
                }
            } else {
                __isFromRecommendations = false
            }
            return ServicesOfferedArgs(__isFromRecommendations)
        }
    }
}
