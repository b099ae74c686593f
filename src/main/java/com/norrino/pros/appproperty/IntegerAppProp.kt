/*
 * Marks app properties whose value is an Int; sealed, so the set of subtypes is fixed.
 */
package com.norrino.pros.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface IntegerAppProp : AppPropInterface<Int>
