/*
 * Carries the edit-category destination's arguments: a required integer geoId and an optional
 * PwcDisplayDTO category. They can be written to a Bundle or a SavedStateHandle, and the companion
 * reads them back under the same two keys, "geoId" and "category". How the category is stored is
 * decided at runtime by whether PwcDisplayDTO implements Parcelable or Serializable. When reading,
 * a missing geoId throws, while a missing category becomes null.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import java.io.Serializable

data class EditCategoryArgs(
    val geoId: Int,
    val category: PwcDisplayDTO? = null,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("geoId", this.geoId)
        // Parcelable is tested first, so a type implementing both is stored as Parcelable. If it
        // implements neither, no "category" key is written, and reading later yields a null
        // category.
        if (Parcelable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
            result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
            result.putSerializable("category", this.category as Serializable?)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["geoId"] = this.geoId
        // Same type test as toBundle, so both forms store the category the same way.
        if (Parcelable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
            result["category"] = this.category as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
            result["category"] = this.category as Serializable?
        }
        return result
    }

    override fun toString(): String {
        return "ServicesOfferedEditCategoryScreenKt_ServicesOfferedEditCategoryArgs(geoId=$geoId, category=$category)"
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCategoryArgs {
            // Setting the class loader lets the Bundle unmarshal the DTO class from this app's
            // classes rather than the framework's.
            bundle.setClassLoader(EditCategoryArgs::class.java.classLoader)
            val __geoId : Int
            // getInt returns 0 for an absent key, so containsKey is what separates a missing geoId
            // from a real 0.
            if (bundle.containsKey("geoId")) {
                __geoId = bundle.getInt("geoId")
            } else {
                throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
            }
            val __category : PwcDisplayDTO?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(PwcDisplayDTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
                    // The deprecated untyped get, allowed by the suppression on the companion,
                    // returns whatever object sits under the key. A value of another type fails
                    // here with ClassCastException.
                    __category = bundle.get("category") as PwcDisplayDTO?
                } else {
                    throw UnsupportedOperationException(PwcDisplayDTO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __category  = null
            }
            return EditCategoryArgs(__geoId, __category)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCategoryArgs {
            val __geoId : Int?
            if (savedStateHandle.contains("geoId")) {
                __geoId = savedStateHandle["geoId"]
                // A SavedStateHandle can hold an explicit null under a key, so contains alone does
                // not prove an Int is present.
                if (__geoId == null) {
                    throw IllegalArgumentException("Argument \"geoId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
            }
            val __category : PwcDisplayDTO?
            if (savedStateHandle.contains("category")) {
                if (Parcelable::class.java.isAssignableFrom(PwcDisplayDTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(PwcDisplayDTO::class.java)) {
                    // A stored null passes through as a null category, which the nullable field
                    // accepts.
                    __category = savedStateHandle["category"]
                } else {
                    throw UnsupportedOperationException(PwcDisplayDTO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __category  = null
            }
            return EditCategoryArgs(__geoId, __category)
        }
    }
}
