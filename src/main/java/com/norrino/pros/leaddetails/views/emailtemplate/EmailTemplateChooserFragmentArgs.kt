/*
 * Holds the optional SpLead argument for the email template chooser screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "lead". toBundle and
 * toSavedStateHandle write the value, and the companion functions fromBundle and
 * fromSavedStateHandle read it back, so the key string must stay the same in all four. The storage
 * type is chosen at run time by checking whether SpLead's class is Parcelable or Serializable,
 * with Parcelable checked first.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpLead
import java.io.Serializable

@Instrumented
@Suppress("unused")
@StabilityInferred(parameters = 0)
data class EmailTemplateChooserFragmentArgs(
    val lead: SpLead? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is written
        // with putParcelable. If SpLead implements neither, nothing is stored and the returned
        // bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            // A null lead is still stored under the key, so fromBundle later finds the key and
            // reads back null.
            result.putParcelable("lead", this.lead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("lead", this.lead as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The same type check as toBundle decides the stored form. A null lead also sets the key
        // here, which the contains check in fromSavedStateHandle then sees.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("lead", this.lead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("lead", this.lead as Serializable?)
        }
        return result
    }

    @Instrumented
    @Suppress("unused")
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): EmailTemplateChooserFragmentArgs {
            // The class loader is set before reading so that a parcelled SpLead can be rebuilt
            // with this class's loader.
            bundle.classLoader = EmailTemplateChooserFragmentArgs::class.java.classLoader
            val __lead : SpLead?
            if (bundle.containsKey("lead")) {
                // The exception is thrown only when the key is present and SpLead is neither
                // Parcelable nor Serializable. A missing key skips this check and gives a null
                // lead.
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) || Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    // The cast to SpLead? accepts a stored null. A value of another type under the
                    // key fails here with a ClassCastException.
                    __lead = bundle.get("lead") as SpLead?
                } else {
                    throw UnsupportedOperationException(SpLead::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __lead = null
            }
            return EmailTemplateChooserFragmentArgs(__lead)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailTemplateChooserFragmentArgs {
            val __lead: SpLead?
            if (savedStateHandle.contains("lead")) {
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) || Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    __lead = savedStateHandle.get<SpLead?>("lead")
                } else {
                    throw UnsupportedOperationException(SpLead::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __lead = null
            }
            return EmailTemplateChooserFragmentArgs(__lead)
        }
    }
}
