package com.norrino.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
object CustomSearchToolbarKt {

    /**
     * Held as vals, so every caller shares one lambda instance; contentDescription is read aloud
     * by screen readers.
     */
    val backButtonIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = "back button")
    }
    val searchIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_search_icon), contentDescription = "search")
    }
}
