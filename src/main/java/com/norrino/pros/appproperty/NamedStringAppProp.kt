/*
 * A sealed subgroup of String-valued app properties, usable anywhere a StringAppProp is.
 */
package com.norrino.pros.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface NamedStringAppProp : StringAppProp
