/*
 * Holds the four navigation arguments for the lead-accept screen and converts them to and from a
 * Bundle or a SavedStateHandle. Writers and readers use the same four string keys, so a value
 * written by toBundle or toSavedStateHandle is read back by the matching from-method. Missing keys
 * fall back to the constructor defaults of 0L, false, false and null. acceptedInfo is stored as
 * Parcelable or as Serializable, depending on which interface its class implements, checked at
 * runtime by reflection.
 */
package com.norrino.pros.opportunityleads.lead_accepted

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

@Instrumented
data class OpportunityLeadAcceptFragmentArgs(
    val srOid: Long = 0L,
    val outsideCoverageArea: Boolean = false,
    val isFromPushNotification: Boolean= false,
    val acceptedInfo: AcceptedOppLeadInfo? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("srOid", this.srOid)
        result.putBoolean("outsideCoverageArea", this.outsideCoverageArea)
        result.putBoolean("isFromPushNotification", this.isFromPushNotification)
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. If it implements neither, no acceptedInfo entry is written, and fromBundle
        // then returns null for it.
        if (Parcelable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
            // A null acceptedInfo is still written under its key, so containsKey is true on read
            // and the value comes back as null.
            result.putParcelable("acceptedInfo", this.acceptedInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
            result.putSerializable("acceptedInfo", this.acceptedInfo as Serializable?)
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["srOid"] = this.srOid
        result["outsideCoverageArea"] = this.outsideCoverageArea
        result["isFromPushNotification"] = this.isFromPushNotification
        if (Parcelable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
            // The same branch order as toBundle applies: Parcelable wins over Serializable, and
            // neither means no entry is written.
            result["acceptedInfo"] = this.acceptedInfo as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
            result["acceptedInfo"] = this.acceptedInfo as Serializable?
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpportunityLeadAcceptFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the
            // acceptedInfo object with this class's loader.
            bundle.classLoader = OpportunityLeadAcceptFragmentArgs::class.java.classLoader
            val __srOid: Long
            // Each primitive falls back to its default only when the key is absent. For example, a
            // bundle holding only "srOid" = 42 yields srOid 42, both flags false and acceptedInfo
            // null.
            if (bundle.containsKey("srOid")) {
                __srOid = bundle.getLong("srOid")
            } else {
                __srOid = 0L
            }
            val __outsideCoverageArea: Boolean
            if (bundle.containsKey("outsideCoverageArea")) {
                __outsideCoverageArea = bundle.getBoolean("outsideCoverageArea")
            } else {
                __outsideCoverageArea = false
            }
            val __isFromPushNotification: Boolean
            if (bundle.containsKey("isFromPushNotification")) {
                __isFromPushNotification = bundle.getBoolean("isFromPushNotification")
            } else {
                __isFromPushNotification = false
            }
            val __acceptedInfo : AcceptedOppLeadInfo?
            if (bundle.containsKey("acceptedInfo")) {
                // This check runs only when the key is present. An absent key yields null without
                // reaching the UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
                    // bundle.get returns an untyped value. The nullable cast lets a stored null
                    // through but fails if the key holds a value of another type.
                    __acceptedInfo = bundle.get("acceptedInfo") as AcceptedOppLeadInfo?
                } else {
                    throw UnsupportedOperationException(AcceptedOppLeadInfo::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __acceptedInfo = null
            }
            return OpportunityLeadAcceptFragmentArgs(__srOid, __outsideCoverageArea,__isFromPushNotification, __acceptedInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpportunityLeadAcceptFragmentArgs {
            val __srOid : Long?
            if (savedStateHandle.contains("srOid")) {
                // Unlike getLong on a Bundle, a SavedStateHandle can hold an explicit null under a
                // key. A present but null primitive is therefore rejected with
                // IllegalArgumentException instead of being defaulted.
                __srOid = savedStateHandle["srOid"]
                if (__srOid == null) {
                    throw IllegalArgumentException("Argument \"srOid\" of type long does not support null values")
                }
            } else {
                __srOid = 0L
            }
            val __outsideCoverageArea : Boolean?
            if (savedStateHandle.contains("outsideCoverageArea")) {
                __outsideCoverageArea = savedStateHandle["outsideCoverageArea"]
                if (__outsideCoverageArea == null) {
                    throw IllegalArgumentException("Argument \"outsideCoverageArea\" of type boolean does not support null values")
                }
            } else {
                __outsideCoverageArea = false
            }
            val __isFromPushNotification : Boolean?
            if (savedStateHandle.contains("isFromPushNotification")) {
                __isFromPushNotification = savedStateHandle["isFromPushNotification"]
                if (__isFromPushNotification == null) {
                    throw IllegalArgumentException("Argument \"isFromPushNotification\" of type boolean does not support null values")
                }
            } else {
                __isFromPushNotification = false
            }
            val __acceptedInfo : AcceptedOppLeadInfo?
            if (savedStateHandle.contains("acceptedInfo")) {
                if (Parcelable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(AcceptedOppLeadInfo::class.java)) {
                    // The stored value is read through the handle's generic getter with the type
                    // inferred from the declaration, so a null stored under the key passes through
                    // as null.
                    __acceptedInfo = savedStateHandle["acceptedInfo"]
                } else {
                    throw UnsupportedOperationException(AcceptedOppLeadInfo::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __acceptedInfo = null
            }
            return OpportunityLeadAcceptFragmentArgs(__srOid, __outsideCoverageArea, __isFromPushNotification, __acceptedInfo)
        }
    }
}
