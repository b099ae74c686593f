/*
 * Holds seven navigation arguments for a lead-details destination and converts them between this
 * immutable data class, an Android Bundle and a SavedStateHandle. toBundle and toSavedStateHandle
 * write every field under a key equal to its property name. fromBundle and fromSavedStateHandle
 * read those same keys back, so the key strings must stay identical in all four methods for a
 * write-then-read round trip to give an equal object. A key that is missing on read falls back to
 * the constructor default: -1 for the three ids and false for the four flags.
 */
package com.norrino.pros.leaddetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The -1 defaults mark an id that was not supplied. As a data class, two instances with equal
 * fields compare equal, so a round trip through either container can be checked with ==.
 */
@Instrumented
data class LeadDetailsFragmentArgs(
  val leadId: Long = -1,
  val templateId: Long = -1,
  val entryPointId: Long = -1,
  val isJobDetails: Boolean = false,
  val isChasePush: Boolean = false,
  val isStatusChange: Boolean = false,
  val changedPro: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    // Every field is written, even one still at its default, so fromBundle finds all seven keys
    // and never needs its fallbacks for a bundle built here.
    val result = Bundle()
    result.putLong("leadId", this.leadId)
    result.putLong("templateId", this.templateId)
    result.putLong("entryPointId", this.entryPointId)
    result.putBoolean("isJobDetails", this.isJobDetails)
    result.putBoolean("isChasePush", this.isChasePush)
    result.putBoolean("isStatusChange", this.isStatusChange)
    result.putBoolean("changedPro", this.changedPro)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Values are stored boxed under the property names. fromSavedStateHandle reads them back and
    // rejects any key that is present but holds null.
    val result = SavedStateHandle()
    result.set("leadId", this.leadId)
    result.set("templateId", this.templateId)
    result.set("entryPointId", this.entryPointId)
    result.set("isJobDetails", this.isJobDetails)
    result.set("isChasePush", this.isChasePush)
    result.set("isStatusChange", this.isStatusChange)
    result.set("changedPro", this.changedPro)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeadDetailsFragmentArgs {
      // The loader is set before the first key lookup, so any unparcelling that the lookup
      // triggers uses this class's loader.
      bundle.classLoader = LeadDetailsFragmentArgs::class.java.classLoader
      val __leadId : Long
      // containsKey is checked first because getLong alone returns 0 for a missing key, and that
      // would look the same as a real id of 0. For example, a bundle holding only leadId=42 gives
      // leadId 42, templateId -1, entryPointId -1 and all four flags false.
      if (bundle.containsKey("leadId")) {
        __leadId = bundle.getLong("leadId")
      } else {
        __leadId = -1
      }
      val __templateId : Long
      if (bundle.containsKey("templateId")) {
        __templateId = bundle.getLong("templateId")
      } else {
        __templateId = -1
      }
      val __entryPointId : Long
      if (bundle.containsKey("entryPointId")) {
        __entryPointId = bundle.getLong("entryPointId")
      } else {
        __entryPointId = -1
      }
      val __isJobDetails : Boolean
      // Flags follow the same pattern: a missing flag becomes false, which matches the constructor
      // default.
      if (bundle.containsKey("isJobDetails")) {
        __isJobDetails = bundle.getBoolean("isJobDetails")
      } else {
        __isJobDetails = false
      }
      val __isChasePush : Boolean
      if (bundle.containsKey("isChasePush")) {
        __isChasePush = bundle.getBoolean("isChasePush")
      } else {
        __isChasePush = false
      }
      val __isStatusChange : Boolean
      if (bundle.containsKey("isStatusChange")) {
        __isStatusChange = bundle.getBoolean("isStatusChange")
      } else {
        __isStatusChange = false
      }
      val __changedPro : Boolean
      if (bundle.containsKey("changedPro")) {
        __changedPro = bundle.getBoolean("changedPro")
      } else {
        __changedPro = false
      }
      // Arguments are passed by position, so their order must match the constructor's parameter
      // order.
      return LeadDetailsFragmentArgs(__leadId, __templateId, __entryPointId, __isJobDetails, __isChasePush, __isStatusChange, __changedPro)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeadDetailsFragmentArgs {
      // The local is nullable because the handle's get is typed to return null. It is read only
      // after contains has shown that the key exists, so a null here means the key explicitly maps
      // to null.
      val __leadId : Long?
      if (savedStateHandle.contains("leadId")) {
        __leadId = savedStateHandle["leadId"]
        // A key holding null is an error rather than a default, because the property is a non-null
        // Long. A missing key instead falls through to -1 below.
        if (__leadId == null) {
          throw IllegalArgumentException("Argument \"leadId\" of type long does not support null values")
        }
      } else {
        __leadId = -1
      }
      val __templateId : Long?
      if (savedStateHandle.contains("templateId")) {
        __templateId = savedStateHandle["templateId"]
        if (__templateId == null) {
          throw IllegalArgumentException("Argument \"templateId\" of type long does not support null values")
        }
      } else {
        __templateId = -1
      }
      val __entryPointId : Long?
      if (savedStateHandle.contains("entryPointId")) {
        __entryPointId = savedStateHandle["entryPointId"]
        if (__entryPointId == null) {
          throw IllegalArgumentException("Argument \"entryPointId\" of type long does not support null values")
        }
      } else {
        __entryPointId = -1
      }
      val __isJobDetails : Boolean?
      if (savedStateHandle.contains("isJobDetails")) {
        __isJobDetails = savedStateHandle["isJobDetails"]
        if (__isJobDetails == null) {
          throw IllegalArgumentException("Argument \"isJobDetails\" of type boolean does not support null values")
        }
      } else {
        __isJobDetails = false
      }
      val __isChasePush : Boolean?
      if (savedStateHandle.contains("isChasePush")) {
        __isChasePush = savedStateHandle["isChasePush"]
        if (__isChasePush == null) {
          throw IllegalArgumentException("Argument \"isChasePush\" of type boolean does not support null values")
        }
      } else {
        __isChasePush = false
      }
      val __isStatusChange : Boolean?
      if (savedStateHandle.contains("isStatusChange")) {
        __isStatusChange = savedStateHandle["isStatusChange"]
        if (__isStatusChange == null) {
          throw IllegalArgumentException("Argument \"isStatusChange\" of type boolean does not support null values")
        }
      } else {
        __isStatusChange = false
      }
      val __changedPro : Boolean?
      if (savedStateHandle.contains("changedPro")) {
        __changedPro = savedStateHandle["changedPro"]
        if (__changedPro == null) {
          throw IllegalArgumentException("Argument \"changedPro\" of type boolean does not support null values")
        }
      } else {
        __changedPro = false
      }
      // Each branch above either assigned a non-null value or threw, so smart casts let the
      // nullable locals pass as non-null constructor arguments.
      return LeadDetailsFragmentArgs(__leadId, __templateId, __entryPointId, __isJobDetails, __isChasePush, __isStatusChange, __changedPro)
    }
  }
}
