/*
 * Carries an optional description section as navigation arguments and converts it to and from a
 * Bundle or a SavedStateHandle under the key "data". The writers choose putParcelable or
 * putSerializable by checking at runtime which interface SectionData.Description implements. The
 * static readers read the key back and give null data when it is absent. Each writer pairs with
 * the reader for the same container.
 */
package com.norrino.pros.profile.description

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.profile.models.SectionData
import java.io.Serializable

data class ProfileDescriptionComposeArgs(
    val data: SectionData.Description? = null
) : NavArgs {

    fun toBundle() =
        Bundle().also {
            // Parcelable is tested first, so a type implementing both is stored as Parcelable. A
            // type implementing neither leaves the bundle empty, which fromBundle reads back as
            // null data.
            if (Parcelable::class.java.isAssignableFrom(SectionData.Description::class.java)) {
                it.putParcelable("data", this.data)
            } else if (Serializable::class.java.isAssignableFrom(SectionData.Description::class.java)) {
                it.putSerializable("data", this.data as Serializable?)
            }
        }



    fun toSavedStateHandle():
            SavedStateHandle = SavedStateHandle().also {
        // Same branch order as toBundle; with neither interface the handle gets no entry.
        if (Parcelable::class.java.isAssignableFrom(SectionData.Description::class.java)) {
            it["data"] = this.data
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Description::class.java)) {
            it["data"] = this.data as Serializable?
        }
    }

    override fun toString(): String =
        "ProfileDescriptionComposeKt_ProfileDescriptionComposeArgs(data=$data)"


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileDescriptionComposeArgs {
            // Gives the bundle this class's loader so it can unmarshal SectionData.Description,
            // not only framework types.
            bundle.setClassLoader(ProfileDescriptionComposeArgs::class.java.classLoader)
            val __data: SectionData.Description?
            if (bundle.containsKey("data")) {
                // Unlike the writers, a present key whose type is neither Parcelable nor
                // Serializable throws instead of yielding null.
                if (
                    Parcelable::class.java.isAssignableFrom(SectionData.Description::class.java) ||
                    Serializable::class.java.isAssignableFrom(SectionData.Description::class.java)
                ) {
                    // A stored null yields null data; a value of another type fails this cast.
                    __data = bundle.get("data") as SectionData.Description?
                } else {
                    throw UnsupportedOperationException(
                        SectionData.Description::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __data = null
            }
            return ProfileDescriptionComposeArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileDescriptionComposeArgs {
            val __data: SectionData.Description?
            if (savedStateHandle.contains("data")) {
                if (
                    Parcelable::class.java.isAssignableFrom(SectionData.Description::class.java) ||
                    Serializable::class.java.isAssignableFrom(SectionData.Description::class.java)
                ) {
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(
                        SectionData.Description::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __data = null
            }
            return ProfileDescriptionComposeArgs(__data)
        }
    }
}
