/*
 * Common contract for classes that asynchronously choose a TestVariant for one experiment.
 */
package com.norrino.pros.utilities.actionrule.evaluators

import com.norrino.pros.utilities.actionrule.TestVariant
import io.reactivex.Single

interface VariantTestEvaluator {
    fun getVariant(): Single<TestVariant>
}
