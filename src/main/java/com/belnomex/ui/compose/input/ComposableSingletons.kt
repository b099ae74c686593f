package com.belnomex.ui.compose.input

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Houses composable lambdas. These lambdas are cached and reused by other composables to prevent unnecessary recompositions.
 */
internal object ComposableSingletons {

    object AngiTextInputComposeKt {
        /**
         * Kept in an object so every use shares one lambda instance.
         */
        val clearIconLambda: @Composable () -> Unit = {
            Icon(Icons.Filled.Clear, "Clear text")
        }
    }
}
