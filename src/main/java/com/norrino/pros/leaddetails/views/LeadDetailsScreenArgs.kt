/*
 * Carries the same seven lead-details arguments as a NavArgs data class, with the same keys and
 * defaults, and moves them in and out of a Bundle or a SavedStateHandle. The writers store every
 * field under its property name, and the static readers look up those names, substituting -1L for
 * an absent id and false for an absent flag. Reading from a SavedStateHandle also fails fast when
 * a key is present but null. toString is overridden to print a fixed type label in front of all
 * seven values.
 */
package com.norrino.pros.leaddetails.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * equals, hashCode and copy still come from the data class. Only toString is replaced below.
 */
@Instrumented
data class LeadDetailsScreenArgs(
  val leadId: Long = -1,
  val templateId: Long = -1,
  val entryPointId: Long = -1,
  val isJobDetails: Boolean = false,
  val isChasePush: Boolean = false,
  val isStatusChange: Boolean = false,
  val changedPro: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    // All seven keys are written unconditionally, so fromBundle on this result reproduces an equal
    // object without using any fallback.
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

  fun toSavedStateHandle(): SavedStateHandle {
    // Storing every field, defaults included, means a handle built here never triggers the
    // missing-key branches in fromSavedStateHandle.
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

  /**
   * The label differs from the class name, so logs show this prefix rather than
   * LeadDetailsScreenArgs. The field order matches the constructor.
   */
  override fun toString(): String =
    "LeadDetailsComposeKt_LeadDetailsScreenArgs(leadId=$leadId, templateId=$templateId, entryPointId=$entryPointId, isJobDetails=$isJobDetails, isChasePush=$isChasePush, isStatusChange=$isStatusChange, changedPro=$changedPro)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeadDetailsScreenArgs {
      // The loader is assigned before any containsKey or get call, so a lazily unparcelled bundle
      // resolves classes with this class's loader.
      bundle.setClassLoader(LeadDetailsScreenArgs::class.java.classLoader)
      val __leadId : Long
      // Checking presence first keeps a missing id at -1L instead of the 0 that getLong returns
      // for an absent key. For example, an empty bundle yields all ids -1 and all flags false.
      if (bundle.containsKey("leadId")) {
        __leadId = bundle.getLong("leadId")
      } else {
        __leadId = -1L
      }
      val __templateId : Long
      if (bundle.containsKey("templateId")) {
        __templateId = bundle.getLong("templateId")
      } else {
        __templateId = -1L
      }
      val __entryPointId : Long
      if (bundle.containsKey("entryPointId")) {
        __entryPointId = bundle.getLong("entryPointId")
      } else {
        __entryPointId = -1L
      }
      val __isJobDetails : Boolean
      // getBoolean would return false for a missing key anyway, but the explicit branch keeps the
      // default in step with the constructor's.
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
      // Positional arguments must follow the constructor order: three Longs, then four Booleans.
      return LeadDetailsScreenArgs(__leadId, __templateId, __entryPointId, __isJobDetails, __isChasePush, __isStatusChange, __changedPro)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeadDetailsScreenArgs {
      // Nullable because get on the handle may return null; contains has already told apart a
      // missing key from one stored with null.
      val __leadId : Long?
      if (savedStateHandle.contains("leadId")) {
        __leadId = savedStateHandle["leadId"]
        // A stored null cannot become a non-null Long, so it throws IllegalArgumentException
        // instead of quietly becoming -1L.
        if (__leadId == null) {
          throw IllegalArgumentException("Argument \"leadId\" of type long does not support null values")
        }
      } else {
        // An absent key is not an error; it takes the same -1L default the constructor uses.
        __leadId = -1L
      }
      val __templateId : Long?
      if (savedStateHandle.contains("templateId")) {
        __templateId = savedStateHandle["templateId"]
        if (__templateId == null) {
          throw IllegalArgumentException("Argument \"templateId\" of type long does not support null values")
        }
      } else {
        __templateId = -1L
      }
      val __entryPointId : Long?
      if (savedStateHandle.contains("entryPointId")) {
        __entryPointId = savedStateHandle["entryPointId"]
        if (__entryPointId == null) {
          throw IllegalArgumentException("Argument \"entryPointId\" of type long does not support null values")
        }
      } else {
        __entryPointId = -1L
      }
      val __isJobDetails : Boolean?
      if (savedStateHandle.contains("isJobDetails")) {
        __isJobDetails = savedStateHandle["isJobDetails"]
        // Boolean flags get the same null rejection, which keeps a stored null from being read as
        // false.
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
      // Every local is non-null here because each branch either assigned a value or threw. A
      // handle with only isChasePush=true gives ids of -1L, isChasePush true and the other flags
      // false.
      return LeadDetailsScreenArgs(__leadId, __templateId, __entryPointId, __isJobDetails,
          __isChasePush, __isStatusChange, __changedPro)
    }
  }
}
