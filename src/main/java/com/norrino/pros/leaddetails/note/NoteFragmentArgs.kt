/*
 * Carries the optional lead and note handed to a note screen, converting them to and from a Bundle
 * or a SavedStateHandle under the keys "lead" and "note". Writing picks Parcelable or Serializable
 * storage by checking at runtime which interface each value's class implements. Reading turns a
 * missing key into null and throws when a present key's class implements neither interface.
 */
package com.norrino.pros.leaddetails.note

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import java.io.Serializable

/**
 * Both values default to null, so an instance built with no arguments is valid.
 */
data class NoteFragmentArgs(
    val lead: SpLead? = null,
    val note: LeadActivity? = null
) : NavArgs {
    /**
     * Writing a null lead still stores the key with a null value, so reading it back gives null
     * rather than taking the missing-key branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; one implementing neither is left out of the bundle without error.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putParcelable("lead", this.lead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.putSerializable("lead", this.lead as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putParcelable("note", this.note as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.putSerializable("note", this.note as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-first order as the bundle path, so both containers hold the
        // values in the same form.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("lead", this.lead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
            result.set("lead", this.lead as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.set("note", this.note as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
            result.set("note", this.note as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteFragmentArgs {
            // Setting the class loader lets the bundle unmarshal this app's own Parcelable
            // classes, not only framework ones.
            bundle.classLoader = NoteFragmentArgs::class.java.classLoader
            val __lead : SpLead?
            if (bundle.containsKey("lead")) {
                // The interface check runs only when the key exists, so a bundle without "lead"
                // yields null and never reaches the throw.
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                    Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    // The untyped get plus cast reads either storage form; a value of an unrelated
                    // type under this key would fail with a ClassCastException.
                    __lead = bundle.get("lead") as SpLead?
                } else {
                    throw UnsupportedOperationException(SpLead::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __lead = null
            }
            val __note : LeadActivity?
            if (bundle.containsKey("note")) {
                if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
                    // Mirrors the lead branch: only a present key whose class is neither
                    // Parcelable nor Serializable reaches the throw.
                    __note = bundle.get("note") as LeadActivity?
                } else {
                    throw UnsupportedOperationException(LeadActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __note = null
            }
            return NoteFragmentArgs(__lead, __note)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteFragmentArgs {
            val __lead : SpLead?
            if (savedStateHandle.contains("lead")) {
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                    Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    // Returns null both when the key holds a null value and when the stored value
                    // is null after restoration.
                    __lead = savedStateHandle.get<SpLead?>("lead")
                } else {
                    throw UnsupportedOperationException(SpLead::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __lead = null
            }
            val __note : LeadActivity?
            if (savedStateHandle.contains("note")) {
                if (Parcelable::class.java.isAssignableFrom(LeadActivity::class.java) ||
                    Serializable::class.java.isAssignableFrom(LeadActivity::class.java)) {
                    __note = savedStateHandle.get<LeadActivity?>("note")
                } else {
                    throw UnsupportedOperationException(LeadActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __note = null
            }
            // Both values are resolved before construction, so an exception for either key means
            // no partial instance is returned.
            return NoteFragmentArgs(__lead, __note)
        }
    }
}
