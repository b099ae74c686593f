/*
 * Holds one shared composable lambda that renders the help screen, built once under a fixed key
 * and returned by a getter so callers share the same instance. When invoked, it composes
 * GetHelpScreen, traced when tracing is on, or lets the composer skip it.
 */
package com.norrino.pros.settings.help

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.newrelic.agent.android.instrumentation.Instrumented

// Singleton holder for the compiled composable lambda that shows the help screen.
@Instrumented
object `ComposableSingletons$HelpInterviewComposeKt`
{
    // Built once when the object is first used; the cast exposes it as a plain function type.
    @Suppress("UNCHECKED_CAST")
    private val helpInterviewLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        -346421425,
        false
    ) { composer: Composer, i: Int ->
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            if (isTraceInProgress()) traceEventStart(
                -346421425,
                i,
                -1,
                "com.norrino.pros.settings.help.ComposableSingletons\$HelpInterviewComposeKt.lambda\$-346421425.<anonymous> (HelpInterviewCompose.kt:62)"
            )
            GetHelpScreen(composer, 0)
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // When skipping, the composer must still move past this group.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    fun getHelpInterviewLambda(): (Composer, Int) -> Unit = helpInterviewLambda
}
