/*
 * Holds the two optional navigation arguments of the edit-city-on-map screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "coverageAreaResponse" and "city".
 * toBundle and toSavedStateHandle write the keys, and fromBundle and fromSavedStateHandle read
 * them back. A field is left null when its key is absent. Each path checks at runtime whether the
 * model class implements Parcelable or Serializable to choose how to store it. The write and read
 * sides must use identical key strings for a round trip to restore the same values.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.City
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments of the edit-city-on-map screen.
 */
data class EditCityOnMapFragmentArgs(
    val coverageAreaResponse: CoverageAreaResponse? = null,
    val city: City? = null
) : NavArgs {
    /**
     * Both keys are written even when the value is null, so fromBundle later finds the key and
     * reads back null. A type implementing neither interface gets no key at all.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
            result.putParcelable("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
            result.putSerializable(
                "coverageAreaResponse",
                this.coverageAreaResponse as Serializable?
            )
        }
        if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
            result.putParcelable("city", this.city as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
            result.putSerializable("city", this.city as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle, with the same keys and the same Parcelable-first choice, but fills a new
     * SavedStateHandle instead.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
            result.set("coverageAreaResponse", this.coverageAreaResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CoverageAreaResponse::class.java)) {
            result.set("coverageAreaResponse", this.coverageAreaResponse as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
            result.set("city", this.city as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
            result.set("city", this.city as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCityOnMapFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve this app's model
            // classes when it unmarshals the stored Parcelable values.
            bundle.classLoader = EditCityOnMapFragmentArgs::class.java.classLoader
            val containsCoverageAreaResponse = bundle.containsKey("coverageAreaResponse")
            var coverageAreaResponse: CoverageAreaResponse? = null
            if (containsCoverageAreaResponse) {
                // The type check runs only when the key is present. A missing key leaves the field
                // null without a check, while a present key with an unsupported type throws.
                if (!Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                        CoverageAreaResponse::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CoverageAreaResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The nullable cast turns a stored null into a null field, but a stored object of
                // another class throws ClassCastException.
                coverageAreaResponse = bundle.get("coverageAreaResponse") as CoverageAreaResponse?
            }

            var city: City? = null
            if (bundle.containsKey("city")) {
                if (!Parcelable::class.java.isAssignableFrom(City::class.java) && !Serializable::class.java.isAssignableFrom(
                        City::class.java
                    )
                ) {
                    throw UnsupportedOperationException(City::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                city = bundle.get("city") as City?
            }

            // Example: a Bundle holding only "city" yields args with a null coverageAreaResponse
            // and the stored city.
            return EditCityOnMapFragmentArgs(coverageAreaResponse, city)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCityOnMapFragmentArgs {
            val containsCoverageAreaResponse = savedStateHandle.contains("coverageAreaResponse")
            var coverageAreaResponse: CoverageAreaResponse? = null
            if (containsCoverageAreaResponse) {
                if (!Parcelable::class.java.isAssignableFrom(CoverageAreaResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                        CoverageAreaResponse::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CoverageAreaResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                coverageAreaResponse = savedStateHandle.get<Any?>("coverageAreaResponse") as CoverageAreaResponse?
            }

            var city: City? = null
            if (savedStateHandle.contains("city")) {
                if (!Parcelable::class.java.isAssignableFrom(City::class.java) && !Serializable::class.java.isAssignableFrom(
                        City::class.java
                    )
                ) {
                    throw UnsupportedOperationException(City::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                city = savedStateHandle.get<Any?>("city") as City?
            }

            return EditCityOnMapFragmentArgs(coverageAreaResponse, city)
        }
    }
}
