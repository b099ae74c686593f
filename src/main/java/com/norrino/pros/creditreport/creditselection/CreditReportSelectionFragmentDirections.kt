/*
 * Describes the three navigation moves out of the credit report selection screen: to the credit
 * result screen, to the adjacent task selection screen, and back to the same screen. Each move is
 * a data class that pairs a fixed action id from R.id with an arguments Bundle built on demand.
 * The companion functions build them as NavDirections, ready to pass to a navigate call. Object
 * values are written as Parcelable or Serializable, depending on which interface their class
 * implements, the same way CreditReportSelectionFragmentArgs writes them.
 */
package com.norrino.pros.creditreport.creditselection

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestQuestion
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import java.io.Serializable

/**
 * The private constructor allows no instances; the class only holds the nested action types and
 * the companion factories.
 */
@Instrumented
 class CreditReportSelectionFragmentDirections private constructor() {
  /**
   * answerId defaults to -1 and is always written, so the receiving screen reads -1 whenever the
   * caller supplied none.
   */
  data class ActionCreditReportSelectionFragmentToCreditResultFragment(
    val spLead: SpLead? = null,
    val submitResponse: CreditRequestSubmitResponse? = null,
    val answerId: Int = -1,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_creditReportSelectionFragment_to_creditResultFragment

    /**
     * The getter builds a fresh Bundle on every read; a null spLead or submitResponse is still
     * stored under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putParcelable("spLead", this.spLead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putSerializable("spLead", this.spLead as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
          result.putParcelable("submitResponse", this.submitResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
          result.putSerializable("submitResponse", this.submitResponse as Serializable?)
        }
        result.putInt("answerId", this.answerId)
        return result
      }
  }

  /**
   * Unlike the credit result action, answerId has no default here and must be given by the caller.
   */
  data class ActionCreditReportSelectionFragmentToAdjacentTaskSelectionFragment(
    val answerId: Int,
    val spLead: SpLead? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_creditReportSelectionFragment_to_adjacentTaskSelectionFragment

    /**
     * As with the other actions, spLead is written as Parcelable or Serializable and answerId
     * always goes in as an Int.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putParcelable("spLead", this.spLead as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putSerializable("spLead", this.spLead as Serializable?)
        }
        result.putInt("answerId", this.answerId)
        return result
      }
  }

  /**
   * Writes the same three keys as CreditReportSelectionFragmentArgs.toBundle, so fromBundle can
   * rebuild the arguments when the screen opens itself again; bodyText is required because
   * fromBundle rejects a missing one.
   */
  data class ActionCreditReportSelectionFragmentSelf(
    val bodyText: String,
    val spLead: SpLead? = null,
    val question: CreditRequestQuestion? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_creditReportSelectionFragment_self

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
        result.putString("bodyText", this.bodyText)
        return result
      }
  }

  companion object {
    @CheckResult
    @JvmStatic
    fun actionCreditReportSelectionFragmentToCreditResultFragment(
      spLead: SpLead? = null,
      submitResponse: CreditRequestSubmitResponse? = null,
      answerId: Int = -1
    ): NavDirections = ActionCreditReportSelectionFragmentToCreditResultFragment(spLead,
        submitResponse, answerId)

    @CheckResult
    @JvmStatic
    fun actionCreditReportSelectionFragmentToAdjacentTaskSelectionFragment(answerId: Int,
        spLead: SpLead? = null): NavDirections =
        ActionCreditReportSelectionFragmentToAdjacentTaskSelectionFragment(answerId, spLead)

    /**
     * Only bodyText is required; the resulting Bundle matches what
     * CreditReportSelectionFragmentArgs.fromBundle expects.
     */
    @CheckResult
    @JvmStatic
    fun actionSelf(
      bodyText: String,
      spLead: SpLead? = null,
      question: CreditRequestQuestion? = null
    ): NavDirections = ActionCreditReportSelectionFragmentSelf(bodyText, spLead, question)
  }
}
