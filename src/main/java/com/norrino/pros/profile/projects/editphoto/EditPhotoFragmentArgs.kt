/*
 * Holds the edit photo screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "photoId" and "transitionName". When a key is absent, reading
 * falls back to -1 and an empty string. A key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.norrino.pros.profile.projects.editphoto

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * An [NavArgs] implementation which provides strongly-typed access and helper methods for the
 * navigation arguments of the edit photo screen.
 */
public data class EditPhotoFragmentArgs(
  public val photoId: Long = -1L,
  public val transitionName: String = "",
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Both keys are always written, so fromBundle reads back these exact values rather than the
    // defaults.
    result.putLong("photoId", this.photoId)
    result.putString("transitionName", this.transitionName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("photoId", this.photoId)
    result.set("transitionName", this.transitionName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditPhotoFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its contents.
      bundle.classLoader = EditPhotoFragmentArgs::class.java.classLoader
      val __photoId : Long
      if (bundle.containsKey("photoId")) {
        // getLong returns a primitive, so this path has no null check, unlike
        // fromSavedStateHandle.
        __photoId = bundle.getLong("photoId")
      } else {
        __photoId = -1L
      }
      val __transitionName : String?
      if (bundle.containsKey("transitionName")) {
        __transitionName = bundle.getString("transitionName")
        if (__transitionName == null) {
          // A present but null value is rejected rather than replaced by the empty default.
          throw IllegalArgumentException("Argument \"transitionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __transitionName = ""
      }
      return EditPhotoFragmentArgs(__photoId, __transitionName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditPhotoFragmentArgs {
      val __photoId : Long?
      if (savedStateHandle.contains("photoId")) {
        // The handle holds boxed values, so a key stored as null reads back as null here and is
        // rejected.
        __photoId = savedStateHandle["photoId"]
        if (__photoId == null) {
          throw IllegalArgumentException("Argument \"photoId\" of type long does not support null values")
        }
      } else {
        __photoId = -1L
      }
      val __transitionName : String?
      if (savedStateHandle.contains("transitionName")) {
        __transitionName = savedStateHandle["transitionName"]
        if (__transitionName == null) {
          throw IllegalArgumentException("Argument \"transitionName\" is marked as non-null but was passed a null value")
        }
      } else {
        __transitionName = ""
      }
      return EditPhotoFragmentArgs(__photoId, __transitionName)
    }
  }
}
