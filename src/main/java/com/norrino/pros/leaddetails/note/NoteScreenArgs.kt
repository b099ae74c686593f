/*
 * Carries two optional screen arguments, a lead and a note, and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "lead" and "note". Writing chooses the Parcelable or
 * Serializable form by checking at runtime which interface SpLead and LeadActivity implement.
 * Reading runs the same check and casts the stored value back. An absent key reads as null, so
 * NoteScreenArgs(null, null) round-trips to both fields null. The keys must match across all four
 * conversions, or one side treats the other's values as absent.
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
 * As a data class, equals and hashCode compare lead and note, while toString is replaced below.
 */
data class NoteScreenArgs(
    val lead: SpLead? = null,
    val note: LeadActivity? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both is stored as Parcelable; if it
        // implements neither, no entry is written and fromBundle later reads the key as missing.
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
            // A null lead is still written under its key, so fromBundle finds the key and reads
            // back null.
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

    /**
     * Mirrors toBundle key for key, using set for both forms, so a Bundle and a SavedStateHandle
     * built from the same args hold the same entries.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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

    /**
     * Prints both fields through their own toString, for example ending in (lead=null, note=null)
     * for empty args.
     */
    override fun toString(): String = "NoteKt_NoteScreenArgs(" + "lead=" + lead + ", " + "note=" + note + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteScreenArgs {
            // The class loader is set before any read so that Parcelable values of app classes
            // such as SpLead can be unmarshalled from the bundle.
            bundle.classLoader = NoteScreenArgs::class.java.classLoader
            val __lead : SpLead?
            if (bundle.containsKey("lead")) {
                // A present key whose class is neither Parcelable nor Serializable makes this
                // method throw UnsupportedOperationException rather than return partial args.
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    // bundle.get is untyped; the cast to SpLead? turns a stored null into null and
                    // fails with ClassCastException if the key holds another type.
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
                    __note = bundle.get("note") as LeadActivity?
                } else {
                    throw UnsupportedOperationException(LeadActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __note = null
            }
            return NoteScreenArgs(__lead, __note)
        }

        /**
         * Follows the same key and type rules as fromBundle, without the class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteScreenArgs {
            val __lead : SpLead?
            if (savedStateHandle.contains("lead")) {
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java) ||
                        Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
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
            // The two fields are resolved independently, so a handle holding only "note" yields
            // args with a null lead.
            return NoteScreenArgs(__lead, __note)
        }
    }
}
