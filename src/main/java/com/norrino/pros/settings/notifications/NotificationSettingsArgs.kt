/*
 * Carries one navigation argument, isFromRecommendations, by writing it into a Bundle or
 * SavedStateHandle under a single key and reading it back from either. Both readers fall back to
 * false when the key is absent, which matches the constructor default, so callers can navigate
 * without supplying it.
 */
package com.norrino.pros.settings.notifications

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NotificationSettingsArgs(
    val isFromRecommendations: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle {
        var __outBundle: Bundle = Bundle()
        __outBundle.putBoolean("isFromRecommendations", this.isFromRecommendations)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        var __outSavedStateHandle: SavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["isFromRecommendations"] = this.isFromRecommendations
        return __outSavedStateHandle
    }

    override fun toString(): String =
        "NotificationSettingsKt_NotificationSettingsArgs(isFromRecommendations=" + isFromRecommendations + ")"

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): NotificationSettingsArgs {
            // Sets the class loader before any read so that class-typed entries in the Bundle can
            // be unparcelled with this class's loader.
            __bundle.setClassLoader(NotificationSettingsArgs::class.java.getClassLoader())
            var __isFromRecommendationsVar = false
            // A missing key leaves the value at false.
            if (__bundle.containsKey("isFromRecommendations")) {
                var __value: Boolean
                __value = __bundle.getBoolean("isFromRecommendations")
                __isFromRecommendationsVar = __value
            }
            return NotificationSettingsArgs(__isFromRecommendationsVar)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): NotificationSettingsArgs {
            var __isFromRecommendationsVar = false
            if (__savedStateHandle.contains("isFromRecommendations")) {
                var __value: Boolean? = null
                __value = __savedStateHandle.get<Boolean>("isFromRecommendations")
                // Unlike a Bundle read, a SavedStateHandle can hold null under a present key; that
                // case throws instead of defaulting to false.
                __isFromRecommendationsVar = __value
                    ?: throw IllegalArgumentException("Argument \"isFromRecommendations\" of type boolean does not support null values")
            }
            return NotificationSettingsArgs(__isFromRecommendationsVar)
        }
    }

}
