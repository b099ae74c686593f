/*
 * Converts the expired-lead screen's single optional argument, a lead detail DTO, to and from a
 * Bundle or SavedStateHandle under the key opportunityLeadDTO. The to-methods write the value, and
 * the companion's from-methods read it back. Each method picks the Parcelable path first and the
 * Serializable path second, depending on which interface the DTO class implements. If the key is
 * missing, reading gives null.
 */
package com.norrino.pros.opportunityleads.lead_expired

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import java.io.Serializable

/**
 * The lead defaults to null, so these args can be built with no lead at all.
 */
data class OpportunityLeadExpiredFragmentArgs(
    val opportunityLeadDTO: OpportunityDetailDto? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also {
        // This when has no else branch, so if the DTO implements neither interface, no key is
        // written and reading it back gives null.
        when {
            Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) -> {
                it.putParcelable("opportunityLeadDTO", this.opportunityLeadDTO)
            }

            Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) -> {
                // The cast is needed because putSerializable takes a Serializable; a null lead
                // still stores the key, with a null value.
                it.putSerializable("opportunityLeadDTO", this.opportunityLeadDTO as Serializable?)
            }
        }
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        when {
            Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) -> {
                it["opportunityLeadDTO"] = this.opportunityLeadDTO
            }

            Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) -> {
                it["opportunityLeadDTO"] = this.opportunityLeadDTO as Serializable?
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpportunityLeadExpiredFragmentArgs {
            // The class loader is set so that the Bundle can rebuild the DTO class when it
            // unmarshals the stored value.
            bundle.classLoader = OpportunityLeadExpiredFragmentArgs::class.java.classLoader
            val __opportunityDetail: OpportunityDetailDto?
            if (bundle.containsKey("opportunityLeadDTO")) {
                // Unlike the writers, the readers throw when the DTO implements neither interface,
                // but only when the key is present.
                if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)
                ) {
                    __opportunityDetail = bundle.get("opportunityLeadDTO") as OpportunityDetailDto?
                } else {
                    throw UnsupportedOperationException(
                        OpportunityDetailDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __opportunityDetail = null
            }
            return OpportunityLeadExpiredFragmentArgs(__opportunityDetail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpportunityLeadExpiredFragmentArgs {
            val __opportunityDetail: OpportunityDetailDto?
            if (savedStateHandle.contains("opportunityLeadDTO")) {
                if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)
                ) {
                    __opportunityDetail =
                        savedStateHandle["opportunityLeadDTO"] as OpportunityDetailDto?
                } else {
                    throw UnsupportedOperationException(
                        OpportunityDetailDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __opportunityDetail = null
            }
            return OpportunityLeadExpiredFragmentArgs(__opportunityDetail)
        }
    }
}
