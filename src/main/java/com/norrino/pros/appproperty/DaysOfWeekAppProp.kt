/*
 * Marks app properties whose value is an AppProp.DaysOfWeek; sealed, so the set of subtypes is
 * fixed.
 */
package com.norrino.pros.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface DaysOfWeekAppProp: AppPropInterface<AppProp.DaysOfWeek>
