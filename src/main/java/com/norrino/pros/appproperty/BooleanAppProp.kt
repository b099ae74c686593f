/*
 * Marks app properties whose value is a Boolean; sealed, so all its subtypes are declared in this
 * module and package.
 */
package com.norrino.pros.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface BooleanAppProp : AppPropInterface<Boolean>
