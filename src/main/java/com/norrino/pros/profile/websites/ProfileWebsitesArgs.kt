/*
 * Carries an optional SectionData.Websites value between navigation destinations under the key
 * "data", converting it to and from a Bundle or a SavedStateHandle. Writers choose the Parcelable
 * or Serializable path by checking at runtime which interface the Websites class implements.
 * Readers run the same check and restore null data when the key is absent.
 */
package com.norrino.pros.profile.websites

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.profile.models.SectionData

import java.io.Serializable

@Instrumented
data class ProfileWebsitesArgs(val data: SectionData.Websites? = null) :
    androidx.navigation.NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so a null data still takes a branch and is
        // stored as an explicit null entry. If neither interface matches, the result stays empty.
        if (Parcelable::class.java.isAssignableFrom(SectionData.Websites::class.java)) {
            result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Websites::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SectionData.Websites::class.java)) {
            result.set("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SectionData.Websites::class.java)) {
            result.set("data", this.data as Serializable?)
        }
        return result
    }

    override fun toString(): String = "ProfileWebsitesComposeKt_ProfileWebsitesArgs(data=$data)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileWebsitesArgs {
            // The class loader is set before reading so that bundle.get can unmarshal the Websites
            // class.
            bundle.classLoader = ProfileWebsitesArgs::class.java.classLoader
            var data = null as SectionData.Websites?
            if (bundle.containsKey("data")) {
                // Only reached when the key is present. An absent key yields args with null data
                // rather than an error, while a present key with an unsupported type throws.
                if (!Parcelable::class.java.isAssignableFrom(SectionData.Websites::class.java) && !Serializable::class.java.isAssignableFrom(
                        SectionData.Websites::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SectionData.Websites::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A stored null casts to null. A value of any other type throws
                // ClassCastException.
                data = bundle.get("data") as SectionData.Websites?
            }

            return ProfileWebsitesArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileWebsitesArgs {
            var data = null as SectionData.Websites?
            if (savedStateHandle.contains("data")) {
                if (!Parcelable::class.java.isAssignableFrom(SectionData.Websites::class.java) && !Serializable::class.java.isAssignableFrom(
                        SectionData.Websites::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        SectionData.Websites::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                data = savedStateHandle.get<SectionData.Websites>("data")
            }

            return ProfileWebsitesArgs(data)
        }
    }
}
