/*
 * Supplies the Keycloak test variant as an RxJava Single, gated by a boolean app property.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getBoolean
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.actionrule.TestVariant
import com.norrino.pros.utilities.actionrule.evaluators.VariantTestEvaluator

import io.reactivex.Single

/**
 * Reads the [AppProp.KeycloakEnabled] app property and retrieve
 * the rule by ID [KEYCLOAK_RULE_ID].
 */
class KeycloakEvaluator(
    private val appPropertyManager: AppPropertyManager,
    private val actionRuleManager: ActionRuleManager
) : VariantTestEvaluator {
    override fun getVariant(): Single<TestVariant> {
        // When the property is off, the action rule manager is never consulted and the caller gets
        // CONTROL immediately; when it is on, the variant comes entirely from the rule lookup's
        // Single, including any error that Single emits.
        return if (appPropertyManager.getBoolean(AppProp.KeycloakEnabled)) {
            actionRuleManager.getActionRule(KEYCLOAK_RULE_ID)
        } else {
            Single.just(TestVariant.CONTROL)
        }
    }

    companion object {
        private const val KEYCLOAK_RULE_ID = "mobile_keycloak_transition_20230323"
    }
}
