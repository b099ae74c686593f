/*
 * Builds the two navigation actions that leave the adjacent task selection screen: one to the
 * credit result screen and one to the search task screen. Each action pairs a fixed action id with
 * a Bundle assembled anew on every read of arguments, using the same "spLead" and "answerId" keys
 * the receiving side reads. The companion functions are the entry points and only wrap their
 * parameters in the matching action.
 */
package com.norrino.pros.creditreport.adjacenttaskselection

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.norrino.pros.R
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse

class AdjacentTaskSelectionFragmentDirections private constructor() {
  /**
   * All three arguments are optional here; answerId defaults to -1 and is always written, so the
   * result screen receives -1 when no answer id was given.
   */
  data class ActionAdjacentTaskSelectionFragmentToCreditResultFragment(
    val spLead: SpLead? = null,
    val submitResponse: CreditRequestSubmitResponse? = null,
    val answerId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_adjacentTaskSelectionFragment_to_creditResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putParcelable("spLead", this.spLead as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putSerializable("spLead", this.spLead as java.io.Serializable?)
        }
        // Same class-based choice as for spLead: a null submitResponse is still put under its key
        // as null.
        if (Parcelable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
          result.putParcelable("submitResponse", this.submitResponse as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(CreditRequestSubmitResponse::class.java)) {
          result.putSerializable("submitResponse", this.submitResponse as java.io.Serializable?)
        }
        result.putInt("answerId", this.answerId)
        return result
      }
  }

  /**
   * Unlike the result action, answerId has no default and must be supplied by the caller.
   */
  data class ActionAdjacentTaskSelectionFragmentToSearchTaskFragment(
    val answerId: Int,
    val spLead: SpLead? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_adjacentTaskSelectionFragment_to_searchTaskFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putParcelable("spLead", this.spLead as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SpLead::class.java)) {
          result.putSerializable("spLead", this.spLead as java.io.Serializable?)
        }
        result.putInt("answerId", this.answerId)
        return result
      }
  }

  companion object {
    /**
     * CheckResult flags calls whose returned action is ignored, since building it does not
     * navigate by itself.
     */
    @CheckResult
    fun toCreditResultFragment(
      spLead: SpLead? = null,
      submitResponse: CreditRequestSubmitResponse? = null,
      answerId: Int = -1
    ): NavDirections = ActionAdjacentTaskSelectionFragmentToCreditResultFragment(
        spLead,
        submitResponse,
        answerId
    )

    @CheckResult
    fun toSearchTaskFragment(answerId: Int, spLead: SpLead? = null): NavDirections =
        ActionAdjacentTaskSelectionFragmentToSearchTaskFragment(answerId, spLead)
  }
}
