/*
 * Keeps one composable lambda for the header of the status list and hands it out through a getter,
 * so every caller gets the same stored instance instead of a new lambda.
 */
package com.norrino.pros.leaddetails.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.HeadlineBase
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object `ComposableSingletons$LeadStatusModalKt` {

    // Header item of the status list: title followed by a 32dp gap
    private val lambda1647598169: @Composable LazyItemScope.() -> Unit = {
        HeadlineBase("Update status")
        Spacer(Modifier.height(32.dp))
    }

    /**
     * Returns the stored lambda itself, so callers share one instance that Compose can treat as
     * unchanged.
     */
    fun getUpdateStatusLambda() = lambda1647598169
}
