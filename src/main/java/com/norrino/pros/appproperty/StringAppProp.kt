package com.norrino.pros.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * String-valued properties; sealed, so implementers stay in this package.
 */
@Instrumented
sealed interface StringAppProp : AppPropInterface<String>
