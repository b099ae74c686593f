/*
 * Carries an optional contact-info array into the add-number screen through a Bundle or a
 * SavedStateHandle, always under the "contactInfos" key. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each reader returns null contactInfos when
 * the key is absent or holds null, and casts every element back to SpContactInfoDTO.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.data.SpContactInfoDTO

data class ConfirmContactInfoAddNumberFragmentArgs(
    val contactInfos: Array<SpContactInfoDTO>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("contactInfos", this.contactInfos)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stores the typed array as is. fromSavedStateHandle reads it back as Array<Parcelable>
        // and recasts it element by element.
        result.set("contactInfos", this.contactInfos)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmContactInfoAddNumberFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal SpContactInfoDTO parcelables.
            // Each element is then cast, so any other Parcelable type in the array throws
            // ClassCastException.
            bundle.classLoader = ConfirmContactInfoAddNumberFragmentArgs::class.java.classLoader
            val __contactInfos : Array<SpContactInfoDTO>?
            if (bundle.containsKey("contactInfos")) {
                @Suppress("UNCHECKED_CAST")
                __contactInfos = bundle.getParcelableArray("contactInfos").let {array ->
                    array?.map {
                        it as SpContactInfoDTO
                    }?.toTypedArray() }
            } else {
                __contactInfos = null
            }
            return ConfirmContactInfoAddNumberFragmentArgs(__contactInfos)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmContactInfoAddNumberFragmentArgs {
            val __contactInfos : Array<SpContactInfoDTO>?
            if (savedStateHandle.contains("contactInfos")) {
                @Suppress("UNCHECKED_CAST")
                __contactInfos =
                        savedStateHandle.get<Array<Parcelable>>("contactInfos")?.map {
                        it as SpContactInfoDTO }?.toTypedArray()
            } else {
                __contactInfos = null
            }
            return ConfirmContactInfoAddNumberFragmentArgs(__contactInfos)
        }
    }
}
