/*
 * Describes the navigation from the search task screen to the credit result screen, packing an
 * optional lead, an optional submit response and an answerId into a Bundle. The create function
 * builds the action object, and that object's arguments getter builds a new Bundle each time it is
 * read.
 */
package com.norrino.pros.creditreport.searchtask

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import java.io.Serializable

class SearchTaskFragmentDirections private constructor() {
    data class ActionSearchTaskFragmentToCreditResultFragment(
        val spLead: SpLead? = null,
        val submitResponse: CreditRequestSubmitResponse? = null,
        val answerId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_searchTaskFragment_to_creditResultFragment

        /**
         * The casts below run only after the runtime check confirms the interface, so the warning
         * is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
                    result.putParcelable("spLead", this.spLead as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    result.putSerializable("spLead", this.spLead as Serializable?)
                }
                // As with the lead, a response type that is neither Parcelable nor Serializable is
                // left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
                    result.putParcelable("submitResponse", this.submitResponse as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(
                        CreditRequestSubmitResponse::class.java
                    )
                ) {
                    result.putSerializable("submitResponse", this.submitResponse as Serializable?)
                }

                result.putInt("answerId", this.answerId)
                return result
            }

    }

    companion object {

        @CheckResult
        fun create(spLead: SpLead? = null, submitResponse: CreditRequestSubmitResponse? = null, answerId: Int = -1): NavDirections {
            return ActionSearchTaskFragmentToCreditResultFragment(spLead, submitResponse, answerId)
        }
    }
}
