/*
 * Carries an optional ReviewDetails as a navigation argument under the key "reviewDetails" and
 * converts it to and from a Bundle or a SavedStateHandle. The to-methods write the value and the
 * companion's from-methods read it back, so both sides must use that same key. A missing key and a
 * stored null both read back as a null reviewDetails.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.ratingsandreviews.v3.reviewdetails.data.model.ReviewDetails
import java.io.Serializable

public data class ReviewDetailsFragmentArgs(
  public val reviewDetails: ReviewDetails? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // ReviewDetails is Parcelable through Parcelize, so this first branch stores it. A null
    // reviewDetails still writes the key, with a null value.
    if (Parcelable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
      result.putParcelable("reviewDetails", this.reviewDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
      result.putSerializable("reviewDetails", this.reviewDetails as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle with a new SavedStateHandle, using the same key and the same choice of
   * branch.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
      result.set("reviewDetails", this.reviewDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
      result.set("reviewDetails", this.reviewDetails as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewDetailsFragmentArgs {
      // Lets the Bundle find the ReviewDetails class when it unparcels the stored value.
      bundle.setClassLoader(ReviewDetailsFragmentArgs::class.java.classLoader)
      val __reviewDetails : ReviewDetails?
      if (bundle.containsKey("reviewDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
          // The cast passes for null. It throws ClassCastException if a value of another type was
          // stored under the key.
          __reviewDetails = bundle.get("reviewDetails") as ReviewDetails?
        } else {
          throw UnsupportedOperationException(ReviewDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reviewDetails = null
      }
      return ReviewDetailsFragmentArgs(__reviewDetails)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewDetailsFragmentArgs {
      val __reviewDetails : ReviewDetails?
      if (savedStateHandle.contains("reviewDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewDetails::class.java)) {
          __reviewDetails = savedStateHandle.get<ReviewDetails?>("reviewDetails")
        } else {
          throw UnsupportedOperationException(ReviewDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // With no key, the result is null, the same as the constructor default.
        __reviewDetails = null
      }
      return ReviewDetailsFragmentArgs(__reviewDetails)
    }
  }
}
