/*
 * Provides two small composables: a back-press handler that is always enabled and hands each
 * system back press to the caller's callback, and a full-screen loading overlay that centers a
 * blue circular progress spinner.
 */
package com.norrino.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.belnomex.ui.R
import com.norrino.pros.utilities.composextensions.noRippleClickable

/**
 * Because enabled is fixed to true, the callback takes over system back presses for as long as
 * this stays in composition.
 */
@Composable
fun BackListener(onBackPressed: () -> Unit) = BackHandler(
    enabled = true,
    onBack = onBackPressed
)

@Composable
fun DefaultLoading() {
    // Swallows taps so content underneath the loading overlay can't be clicked
    Box(
        modifier = Modifier.fillMaxSize().noRippleClickable {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.blue_400))
    }
}
