/*
 * Carries the navigation arguments for the opportunity lead details screen and converts them to
 * and from a Bundle or a SavedStateHandle. The same three string keys are used in every direction,
 * so renaming a key in only one method would silently drop that value back to its default. Reading
 * a missing key falls back to 0 or false rather than failing.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OpportunityLeadDetailsFragmentArgs(
        val leadId: Int = 0,
        val autoAccept: Boolean = false,
        val autoDecline: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("leadId", this.leadId)
        result.putBoolean("autoAccept", this.autoAccept)
        result.putBoolean("autoDecline", this.autoDecline)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("leadId", this.leadId)
        result.set("autoAccept", this.autoAccept)
        result.set("autoDecline", this.autoDecline)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpportunityLeadDetailsFragmentArgs {
            // Sets the class loader before reading, so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = OpportunityLeadDetailsFragmentArgs::class.java.classLoader
            var leadId: Int = 0
            // The containsKey check keeps the default when the key is absent; for example, an
            // empty bundle yields leadId 0, autoAccept false and autoDecline false.
            if (bundle.containsKey("leadId")) {
                leadId = bundle.getInt("leadId")
            }
            var autoAccept = false
            if (bundle.containsKey("autoAccept")) {
                autoAccept = bundle.getBoolean("autoAccept")
            }
            var autoDecline = false
            if (bundle.containsKey("autoDecline")) {
                autoDecline = bundle.getBoolean("autoDecline")
            }
            return OpportunityLeadDetailsFragmentArgs(leadId, autoAccept, autoDecline)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpportunityLeadDetailsFragmentArgs {
            var leadId: Int = 0
            if (savedStateHandle.contains("leadId")) {
                // Unlike fromBundle, a key that is present with a null value throws
                // IllegalArgumentException instead of falling back to the default; an absent key
                // still yields the default.
                leadId = savedStateHandle["leadId"] ?: throw IllegalArgumentException("Argument \"leadId\" of type integer does not support null values")
            }
            var autoAccept: Boolean = false
            if (savedStateHandle.contains("autoAccept")) {
                autoAccept = savedStateHandle["autoAccept"] ?: throw IllegalArgumentException("Argument \"autoAccept\" of type boolean does not support null values")
            }
            var autoDecline: Boolean = false
            if (savedStateHandle.contains("autoDecline")) {
                autoDecline = savedStateHandle["autoDecline"] ?: throw IllegalArgumentException("Argument \"autoDecline\" of type boolean does not support null values")
            }
            return OpportunityLeadDetailsFragmentArgs(leadId, autoAccept, autoDecline)
        }
    }
}
