/*
 * Carries one optional OpportunityDetailDto argument under the key "opportunityLeadDTO" and
 * converts it to and from a Bundle or a SavedStateHandle. Writers pick Parcelable or Serializable
 * storage by checking at runtime which interface the DTO class implements, and store nothing if it
 * implements neither. Readers treat a missing key as null, so an empty Bundle or handle gives args
 * with a null DTO.
 */
package com.norrino.pros.opportunityleads.lead_pending

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.pros.opportunityleads.webservice.model.OpportunityDetailDto
import java.io.Serializable

data class OpportunityLeadPendingFragmentArgs(
    val opportunityLeadDTO: OpportunityDetailDto? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a DTO class implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
      result.putParcelable("opportunityLeadDTO", this.opportunityLeadDTO)
    } else if (Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
      result.putSerializable("opportunityLeadDTO", this.opportunityLeadDTO as
          Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
      result.set("opportunityLeadDTO", this.opportunityLeadDTO)
    } else if (Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
      result.set("opportunityLeadDTO", this.opportunityLeadDTO as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OpportunityLeadPendingFragmentArgs {
      // Setting the class loader before reading lets the Bundle find the DTO's own class when
      // unparcelling it.
      bundle.classLoader = OpportunityLeadPendingFragmentArgs::class.java.classLoader
      val __opportunityLeadDTO : OpportunityDetailDto?
      if (bundle.containsKey("opportunityLeadDTO")) {
        if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) ||
            Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
          // A null value stored under the key passes through the nullable cast as null.
          __opportunityLeadDTO = bundle.get("opportunityLeadDTO") as OpportunityDetailDto?
        } else {
          throw UnsupportedOperationException(OpportunityDetailDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __opportunityLeadDTO = null
      }
      return OpportunityLeadPendingFragmentArgs(__opportunityLeadDTO)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OpportunityLeadPendingFragmentArgs {
      // Same key and rules as fromBundle, but no class loader is set here.
      val __opportunityLeadDTO : OpportunityDetailDto?
      if (savedStateHandle.contains("opportunityLeadDTO")) {
        if (Parcelable::class.java.isAssignableFrom(OpportunityDetailDto::class.java) ||
            Serializable::class.java.isAssignableFrom(OpportunityDetailDto::class.java)) {
          __opportunityLeadDTO = savedStateHandle.get<OpportunityDetailDto?>("opportunityLeadDTO")
        } else {
          throw UnsupportedOperationException(OpportunityDetailDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __opportunityLeadDTO = null
      }
      return OpportunityLeadPendingFragmentArgs(__opportunityLeadDTO)
    }
  }
}
