package com.norrino.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
object ToolbarKt {

    val backButtonIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = "back button")
    }
    /**
     * Draws nothing; pass it where a composable slot is required but should stay empty.
     */
    val emptyContent: @Composable () -> Unit = {}
}
