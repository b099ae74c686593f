/*
 * Carries the four arguments of the reviews list screen and converts them to and from a Bundle or
 * a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write all four
 * values, and fromBundle and fromSavedStateHandle read them back. The readers throw
 * IllegalArgumentException when a key is missing or a string is null, and fromSavedStateHandle
 * also rejects a null originValue. Keys written by one side must match the keys read by the other,
 * so renaming a property means changing all four methods.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * No property has a default value, so each reader below treats a missing key as an error instead
 * of falling back.
 */
data class GoogleReviewsListFragmentArgs(
    val originValue: Int,
    val locationId: String,
    val userName: String,
    val accountId: String
) : NavArgs {
    /**
     * Writes originValue with putInt and the strings with putString, so fromBundle must read
     * originValue with getInt under the same key.
     */
    fun toBundle(): Bundle {
        return Bundle().also {
            it.putInt("originValue", this.originValue)
            it.putString("locationId", this.locationId)
            it.putString("userName", this.userName)
            it.putString("accountId", this.accountId)
        }

    }

    /**
     * Stores each value under its property name; fromSavedStateHandle reads them back by those
     * keys and rejects null for any of them.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it.set("originValue", this.originValue)
            it.set("locationId", this.locationId)
            it.set("userName", this.userName)
            it.set("accountId", this.accountId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoogleReviewsListFragmentArgs {
            // Sets the class loader before any read, so values that must be unmarshalled resolve
            // against this app's classes.
            bundle.classLoader = GoogleReviewsListFragmentArgs::class.java.classLoader
            val __originValue: Int
            // The key is checked first because getInt returns 0 for an absent key, which would
            // hide a missing argument.
            if (bundle.containsKey("originValue")) {
                __originValue = bundle.getInt("originValue")
            } else {
                throw IllegalArgumentException("Required argument \"originValue\" is missing and does not have an android:defaultValue")
            }
            val __locationId: String?
            if (bundle.containsKey("locationId")) {
                __locationId = bundle.getString("locationId")
                // A key can be present with a null value, as after putString("locationId", null),
                // so presence alone does not make the argument valid.
                if (__locationId == null) {
                    throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val __userName: String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __accountId: String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            // Each local is smart-cast to non-null here, since every null or missing branch above
            // has already thrown.
            return GoogleReviewsListFragmentArgs(__originValue, __locationId, __userName, __accountId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            GoogleReviewsListFragmentArgs {
            // Declared as Int? because the handle's get returns null for a stored null; the check
            // below turns that into an exception before the non-null constructor call.
            val __originValue: Int?
            if (savedStateHandle.contains("originValue")) {
                __originValue = savedStateHandle["originValue"]
                if (__originValue == null) {
                    throw IllegalArgumentException("Argument \"originValue\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"originValue\" is missing and does not have an android:defaultValue")
            }
            val __locationId: String?
            if (savedStateHandle.contains("locationId")) {
                __locationId = savedStateHandle["locationId"]
                if (__locationId == null) {
                    throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val __userName: String?
            if (savedStateHandle.contains("userName")) {
                __userName = savedStateHandle["userName"]
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __accountId: String?
            if (savedStateHandle.contains("accountId")) {
                __accountId = savedStateHandle["accountId"]
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            // Same order as the constructor's parameters: originValue, locationId, userName,
            // accountId.
            return GoogleReviewsListFragmentArgs(__originValue, __locationId, __userName,
                __accountId)
        }
    }
}
