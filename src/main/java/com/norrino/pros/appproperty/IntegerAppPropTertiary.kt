/*
 * A sealed subgroup of Int-valued app properties, usable anywhere an IntegerAppProp is.
 */
package com.norrino.pros.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface IntegerAppPropTertiary : IntegerAppProp
