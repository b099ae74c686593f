/*
 * Holds the optional areas-of-expertise section passed to the list screen and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "data". Writing and reading both check the
 * section type at runtime and prefer Parcelable over Serializable. If the type is neither, writing
 * stores nothing, while reading a present key throws. A missing key reads back as null data.
 */
package com.norrino.pros.profile.areasofexpertise.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.profile.models.SectionData
import java.io.Serializable

data class ProfileListAreasOfExpertiseArgs(
    val data: SectionData.AreasOfExpertise? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when the type is both; a null data is still stored under the key, so
        // fromBundle finds the key and reads null.
        if (Parcelable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)) {
            result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)) {
            result["data"] = this.data as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)) {
            result["data"] = this.data as Serializable?
        }
        return result
    }

    /**
     * The fixed label differs from the class name; only the data field is shown.
     */
    override fun toString(): String =
        "ProfileListAreasOfExpertiseKt_ProfileListAreasOfExpertiseArgs(data=$data)"

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProfileListAreasOfExpertiseArgs {
            var data: SectionData.AreasOfExpertise? = null
            // Set so the Bundle can resolve the section's class when it unmarshals the stored
            // value.
            bundle.classLoader = ProfileListAreasOfExpertiseArgs::class.java.classLoader
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)
                    || Serializable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)) {
                    // A value of another type stored under "data" makes this cast throw
                    // ClassCastException.
                    data = bundle.get("data") as SectionData.AreasOfExpertise?
                } else {
                    throw UnsupportedOperationException("" + SectionData.AreasOfExpertise::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ProfileListAreasOfExpertiseArgs(data)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileListAreasOfExpertiseArgs {
            var data: SectionData.AreasOfExpertise? = null
            // Mirrors fromBundle: an absent key gives null data, and a present key requires a
            // Parcelable or Serializable section type.
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)
                    || Serializable::class.java.isAssignableFrom(SectionData.AreasOfExpertise::class.java)) {
                    data = savedStateHandle.get<SectionData.AreasOfExpertise?>("data") as SectionData.AreasOfExpertise?
                } else {
                    throw UnsupportedOperationException("" + SectionData.AreasOfExpertise::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return ProfileListAreasOfExpertiseArgs(data)
        }
    }
}
