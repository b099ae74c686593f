/*
 * Holds the single leadId argument and writes it to, or reads it from, a Bundle or a
 * SavedStateHandle under the key "leadId". Both readers fall back to 0 when the key is missing,
 * which matches the constructor default.
 */
package com.norrino.pros.leaddetails.close

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CloseLeadFragmentArgs(
    val leadId: Long = 0,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("leadId", this@CloseLeadFragmentArgs.leadId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("leadId", this@CloseLeadFragmentArgs.leadId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CloseLeadFragmentArgs {
            // The class loader is set before any read so that unparcelling uses this class's
            // loader.
            bundle.classLoader = CloseLeadFragmentArgs::class.java.classLoader
            val __leadId : Long
            if (bundle.containsKey("leadId")) {
                __leadId = bundle.getLong("leadId")
            } else {
                __leadId = 0
            }
            return CloseLeadFragmentArgs(__leadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CloseLeadFragmentArgs {
            val __leadId : Long?
            if (savedStateHandle.contains("leadId")) {
                __leadId = savedStateHandle["leadId"]
                // A key that is present but holds null is rejected with an exception, because
                // leadId is a non-null Long; only a missing key falls back to 0.
                if (__leadId == null) {
                    throw IllegalArgumentException("Argument \"leadId\" of type long does not support null values")
                }
            } else {
                __leadId = 0
            }
            return CloseLeadFragmentArgs(__leadId)
        }
    }
}
