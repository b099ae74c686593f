/*
 * Carries the four arguments of a business-hours screen between navigation destinations. It
 * converts them to and from a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write
 * each property under a key equal to its name, and fromBundle and fromSavedStateHandle read the
 * same keys back, so the key strings must match across all four methods. Absent keys fall back to
 * the constructor defaults: null for the three objects and false for the flag. Each call builds a
 * fresh container or instance and shares no state.
 */
package com.norrino.pros.profile.businesshours

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.profile.models.LeadAfmHours
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionData.BusinessDetails
import com.norrino.pros.profile.models.SectionData.BusinessHours
import java.io.Serializable

/**
 * Every property has a default, so BusinessHoursArgs() is a valid empty argument set; because
 * afmHours is an array, the data-class equals and hashCode compare it by reference, not by
 * content.
 */
data class BusinessHoursArgs(
    val data: SectionData.BusinessHours? = null,
    val details: SectionData.BusinessDetails? = null,
    val afmHours: Array<LeadAfmHours>? = null,
    val fromManageLeadFlow: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The check runs on the declared class rather than on the value, so a null data is still
        // written under "data" as null; if BusinessHours implemented neither interface, no "data"
        // key would be written at all.
        if (Parcelable::class.java.isAssignableFrom(BusinessHours::class.java)) {
            __result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BusinessHours::class.java)) {
            __result.putSerializable("data", this.data as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(BusinessDetails::class.java)) {
            __result.putParcelable("details", this.details as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BusinessDetails::class.java)) {
            __result.putSerializable("details", this.details as Serializable?)
        }
        // The array is stored even when null, so fromBundle later finds the key present and gets
        // null back rather than taking the missing-key branch.
        __result.putParcelableArray("afmHours", this.afmHours)
        __result.putBoolean("fromManageLeadFlow", this.fromManageLeadFlow)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BusinessHours::class.java)) {
            __result.set("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BusinessHours::class.java)) {
            __result.set("data", this.data as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(BusinessDetails::class.java)) {
            __result.set("details", this.details as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BusinessDetails::class.java)) {
            __result.set("details", this.details as Serializable?)
        }
        // The typed array goes in directly; fromSavedStateHandle reads it back as
        // Array<Parcelable> and casts each element, which compiles because LeadAfmHours must be
        // Parcelable for putParcelableArray above.
        __result.set("afmHours", this.afmHours)
        __result.set("fromManageLeadFlow", this.fromManageLeadFlow)
        return __result
    }

    // Reports the generated navigation args class name
    override fun toString(): String =
        "BusinessHoursComposeKt_BusinessHoursArgs(data=$data, details=$details, afmHours=" +
                afmHours.contentToString() + ", fromManageLeadFlow=$fromManageLeadFlow)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BusinessHoursArgs {
            // Setting this class's loader before any read lets the bundle unmarshal custom
            // Parcelable values such as BusinessHours and LeadAfmHours.
            bundle.setClassLoader(BusinessHoursArgs::class.java.getClassLoader())
            val __data : BusinessHours?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BusinessHours::class.java) ||
                        Serializable::class.java.isAssignableFrom(BusinessHours::class.java)) {
                    __data = bundle.get("data") as BusinessHours?
                } else {
                    // Reached only when the key exists but the type implements neither interface;
                    // toBundle never writes the key in that case, so the key could only come from
                    // another writer.
                    throw UnsupportedOperationException(BusinessHours::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                __data = null
            }
            val __details : BusinessDetails?
            if (bundle.containsKey("details")) {
                if (Parcelable::class.java.isAssignableFrom(BusinessDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(BusinessDetails::class.java)) {
                    __details = bundle.get("details") as BusinessDetails?
                } else {
                    throw UnsupportedOperationException(BusinessDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                __details = null
            }
            val __afmHours : Array<LeadAfmHours>?
            if (bundle.containsKey("afmHours")) {
                // Parcelable arrays come back untyped, so each element is cast to LeadAfmHours and
                // repacked into a typed array; a stored null stays null, and an element of another
                // type throws ClassCastException.
                __afmHours = bundle.getParcelableArray("afmHours")?.map { it as LeadAfmHours }?.toTypedArray()
            } else {
                __afmHours = null
            }
            val __fromManageLeadFlow : Boolean
            if (bundle.containsKey("fromManageLeadFlow")) {
                // Bundle.getBoolean returns false when the stored value is not a boolean, so a
                // mistyped entry reads as false instead of failing.
                __fromManageLeadFlow = bundle.getBoolean("fromManageLeadFlow")
            } else {
                __fromManageLeadFlow = false
            }
            return BusinessHoursArgs(__data, __details, __afmHours, __fromManageLeadFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BusinessHoursArgs {
            val __data : BusinessHours?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BusinessHours::class.java) ||
                        Serializable::class.java.isAssignableFrom(BusinessHours::class.java)) {
                    __data = savedStateHandle.get<BusinessHours?>("data")
                } else {
                    throw UnsupportedOperationException(BusinessHours::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                __data = null
            }
            val __details : BusinessDetails?
            if (savedStateHandle.contains("details")) {
                if (Parcelable::class.java.isAssignableFrom(BusinessDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(BusinessDetails::class.java)) {
                    __details = savedStateHandle.get<BusinessDetails?>("details")
                } else {
                    throw UnsupportedOperationException(BusinessDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
            } else {
                __details = null
            }
            val __afmHours : Array<LeadAfmHours>?
            if (savedStateHandle.contains("afmHours")) {
                __afmHours = savedStateHandle.get<Array<Parcelable>>("afmHours")?.map { it as LeadAfmHours }?.toTypedArray()
            } else {
                __afmHours = null
            }
            val __fromManageLeadFlow : Boolean?
            if (savedStateHandle.contains("fromManageLeadFlow")) {
                __fromManageLeadFlow = savedStateHandle.get<Boolean>("fromManageLeadFlow")
                // Unlike fromBundle, a key that is present with a null value is rejected here; for
                // example, a handle holding "fromManageLeadFlow" set to null throws
                // IllegalArgumentException instead of yielding false.
                if (__fromManageLeadFlow == null) {
                    throw IllegalArgumentException("Argument \"fromManageLeadFlow\" of type boolean"
                            + " does not support null values")
                }
            } else {
                // A missing key yields false, matching the constructor default and fromBundle.
                __fromManageLeadFlow = false
            }
            // Both branches leave __fromManageLeadFlow non-null, so the Boolean? is smart-cast to
            // Boolean for the constructor.
            return BusinessHoursArgs(__data, __details, __afmHours, __fromManageLeadFlow)
        }
    }
}
