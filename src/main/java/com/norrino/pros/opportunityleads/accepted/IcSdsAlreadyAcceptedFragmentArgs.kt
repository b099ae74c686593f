/*
 * Carries the two Long ids for the already-accepted screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "leadId" and "srOid". A missing key falls back to -1, the
 * same default the constructor uses. As a result, args written by toBundle or toSavedStateHandle
 * read back equal through the matching from method.
 */
package com.norrino.pros.opportunityleads.accepted

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * -1 marks an id that was not supplied; a missing key also reads back as this value.
 */
data class IcSdsAlreadyAcceptedFragmentArgs(
    val leadId: Long = -1,
    val srOid: Long = -1
    ) : NavArgs{
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Both keys are written every time, even when a value is -1, so fromBundle never needs its
        // fallback for a bundle made here.
        val result = Bundle()
        result.putLong("leadId", this.leadId)
        result.putLong("srOid", this.srOid)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("leadId", this.leadId)
        result.set("srOid", this.srOid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IcSdsAlreadyAcceptedFragmentArgs {
            // The class loader is set on the caller's bundle itself before any read, so the change
            // stays on that bundle after this returns.
            bundle.classLoader = IcSdsAlreadyAcceptedFragmentArgs::class.java.classLoader
            val __leadId : Long
            // Example: a bundle holding only leadId 42 yields leadId 42 and srOid -1.
            if (bundle.containsKey("leadId")) {
                __leadId = bundle.getLong("leadId")
            } else {
                __leadId = -1L
            }
            val __srOid : Long
            if (bundle.containsKey("srOid")) {
                __srOid = bundle.getLong("srOid")
            } else {
                __srOid = -1L
            }
            return IcSdsAlreadyAcceptedFragmentArgs(__leadId,
                __srOid
                )
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IcSdsAlreadyAcceptedFragmentArgs {
            val __leadId : Long?
            if (savedStateHandle.contains("leadId")) {
                // Unlike fromBundle, a key that is present but mapped to null is rejected with
                // IllegalArgumentException instead of falling back to -1.
                __leadId = savedStateHandle["leadId"]
                if (__leadId == null) {
                    throw IllegalArgumentException("Argument \"leadId\" of type long does not support null values")
                }
            } else {
                __leadId = -1L
            }
            val __srOid : Long?
            if (savedStateHandle.contains("srOid")) {
                __srOid = savedStateHandle["srOid"]
                if (__srOid == null) {
                    throw IllegalArgumentException("Argument \"srOid\" of type long does not support null values")
                }
            } else {
                __srOid = -1L
            }
            return IcSdsAlreadyAcceptedFragmentArgs(__leadId,
                __srOid
                )
        }
    }
}
