/*
 * Converts the add/edit review comment screen's three navigation arguments to and from a Bundle or
 * a SavedStateHandle under the keys "review", "reviewId" and "fromBottomNav". Both writers put
 * every field under the same keys. Both readers fall back to the constructor defaults (null, empty
 * string, false) when a key is absent. A key that is present but holds null for reviewId, or for
 * fromBottomNav in the handle, raises IllegalArgumentException.
 */
package com.norrino.pros.ratingsandreviews.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.Review
import java.io.Serializable

@Instrumented
data class AddEditReviewCommentFragmentArgs(
    /**
     * Review being commented on
     */
    val review: Review? = null,

    /**
     * Id of the review being commented on
     */
    val reviewId: String = "",

    val fromBottomNav: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a Review that is both Parcelable and Serializable is
        // stored as Parcelable. If Review were neither, no "review" entry would be written, and
        // reading would give null.
        if (Parcelable::class.java.isAssignableFrom(Review::class.java)) {
            result.putParcelable("review", review as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Review::class.java)) {
            result.putSerializable("review", review as Serializable?)
        }
        // reviewId is written even when it is the empty default, so a reader finds the key and
        // gets "" back instead of failing.
        result.putString("reviewId", reviewId)
        result.putBoolean("fromBottomNav", fromBottomNav)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This uses the same order and keys as toBundle, so either container can be read by its
        // matching reader.
        if (Parcelable::class.java.isAssignableFrom(Review::class.java)) {
            result.set("review", review as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Review::class.java)) {
            result.set("review", review as Serializable?)
        }
        result.set("reviewId", reviewId)
        result.set("fromBottomNav", fromBottomNav)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditReviewCommentFragmentArgs {
            // The bundle needs this class loader to unmarshal a Parcelable Review from another
            // module's classes.
            bundle.classLoader = AddEditReviewCommentFragmentArgs::class.java.classLoader
            val __review : Review?
            if (bundle.containsKey("review")) {
                // The exception is reached only when the key exists and Review is neither
                // Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Review::class.java) ||
                    Serializable::class.java.isAssignableFrom(Review::class.java)) {
                    __review = bundle.get("review") as Review?
                } else {
                    throw UnsupportedOperationException(Review::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __review = null
            }
            val __reviewId : String
            if (bundle.containsKey("reviewId")) {
                // A present key with a null value is an error here. Only a missing key falls back
                // to "".
                __reviewId = bundle.getString("reviewId") ?:
                        throw IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value.")
            } else {
                __reviewId = ""
            }
            val __fromBottomNav : Boolean
            if (bundle.containsKey("fromBottomNav")) {
                // getBoolean cannot return null, so the bundle path has no null check, unlike the
                // handle path below.
                __fromBottomNav = bundle.getBoolean("fromBottomNav")
            } else {
                __fromBottomNav = false
            }
            return AddEditReviewCommentFragmentArgs(review = __review, reviewId = __reviewId,
                    fromBottomNav = __fromBottomNav)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddEditReviewCommentFragmentArgs {
            val __review : Review?
            if (savedStateHandle.contains("review")) {
                if (Parcelable::class.java.isAssignableFrom(Review::class.java) ||
                    Serializable::class.java.isAssignableFrom(Review::class.java)) {
                    __review = savedStateHandle.get<Review?>("review")
                } else {
                    throw UnsupportedOperationException(Review::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __review = null
            }
            val __reviewId : String?
            if (savedStateHandle.contains("reviewId")) {
                // The value is read as a nullable String because a handle can hold an explicit
                // null under a present key.
                __reviewId = savedStateHandle["reviewId"]
                if (__reviewId == null) {
                    throw IllegalArgumentException("Argument \"reviewId\" is marked as non-null but was passed a null value")
                }
            } else {
                __reviewId = ""
            }
            val __fromBottomNav : Boolean?
            if (savedStateHandle.contains("fromBottomNav")) {
                // A boxed Boolean is read so that an explicit null can be detected and rejected.
                // Silently turning it into false is avoided.
                __fromBottomNav = savedStateHandle["fromBottomNav"]
                if (__fromBottomNav == null) {
                    throw IllegalArgumentException("Argument \"fromBottomNav\" of type boolean does not support null values")
                }
            } else {
                __fromBottomNav = false
            }
            // For example, an empty handle yields review = null, reviewId = "" and fromBottomNav =
            // false, the same as the constructor defaults.
            return AddEditReviewCommentFragmentArgs(review = __review, reviewId = __reviewId, fromBottomNav =
            __fromBottomNav)
        }
    }
}
