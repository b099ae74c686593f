/*
 * Supplies the leads pause duration variant by asking the action rule manager for this rule's sp
 * id, with false as the flag, and subscribes on the io scheduler.
 */
package com.norrino.pros.utilities.actionrule.evaluators

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.actionrule.TestVariant
import io.reactivex.Single

class LeadsPauseDurationEvaluator(
    private val actionRuleManager: ActionRuleManager,
    private val schedulerProvider: SchedulerProvider
) : VariantTestEvaluator {

    override fun getVariant(): Single<TestVariant> {
        // The try only catches exceptions thrown while the Single is being built; errors the
        // returned Single emits later reach the subscriber instead of becoming CONTROL.
        return try {
            actionRuleManager.getActionRuleBySpId(MOBILE_LEADS_PAUSE_DURATION, false)
                .subscribeOn(schedulerProvider.io())
        } catch (exception: Exception) {
            Single.just(TestVariant.CONTROL)
        }
    }

    companion object {
        const val MOBILE_LEADS_PAUSE_DURATION = "mobile_leads_pause_duration_2020413"
    }
}
