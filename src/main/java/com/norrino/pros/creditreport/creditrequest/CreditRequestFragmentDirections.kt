/*
 * Describes the single navigation action from the credit request screen to the credit report
 * selection screen. The companion factory builds an action object. Its actionId names the
 * navigation-graph action, and its arguments property packs bodyText, spLead and question into a
 * new Bundle each time it is read.
 */
package com.norrino.pros.creditreport.creditrequest

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestQuestion
import java.io.Serializable

@Instrumented
class CreditRequestFragmentDirections private constructor() {
    @Instrumented
    data class ActionCreditRequestFragmentToCreditReportSelectionFragment(
        val bodyText: String,

        val spLead: SpLead? = null,

        val question: CreditRequestQuestion? = null
    ) : NavDirections {
        /**
         * Resource id of the graph action, which the navigation controller uses together with
         * arguments.
         */
        override val actionId: Int = R.id.action_creditRequestFragment_to_creditReportSelectionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each nullable object is stored as Parcelable if its type implements that,
                // otherwise as Serializable, otherwise it is left out. A null value is still
                // written under its key when the type qualifies.
                if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
                    result.putParcelable("spLead", this.spLead as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
                    result.putSerializable("spLead", this.spLead as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
                    result.putParcelable("question", this.question as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CreditRequestQuestion::class.java)) {
                    result.putSerializable("question", this.question as Serializable?)
                }
                // bodyText is non-null and always written, so its key is present in every bundle
                // built here.
                result.putString("bodyText", this.bodyText)
                return result
            }
    }

    @Instrumented
    companion object {
        @CheckResult
        fun actionCreditRequestToCreditReportSelection(
            bodyText: String,
            spLead: SpLead? = null,
            question: CreditRequestQuestion? = null
        ): NavDirections = ActionCreditRequestFragmentToCreditReportSelectionFragment(bodyText, spLead,
                question)
    }
}
