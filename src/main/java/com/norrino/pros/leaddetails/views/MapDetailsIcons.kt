/*
 * Provides the three map control icons as small composables, each a Material 3 Icon drawn from a
 * drawable resource.
 */
package com.norrino.pros.leaddetails.views

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norrino.pros.R

/**
 * The map details screen's button icons: back, zoom in and zoom out.
 */
@Composable
fun BackIconComposable() {
    // The content descriptions are hard-coded English strings, not string resources.
    Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = "back button")
}

@Composable
fun PlusIconComposable() {
    Icon(painter = painterResource(R.drawable.ic_add_24dp), contentDescription = "Plus")
}

@Composable
fun MinusIconComposable() {
    Icon(painter = painterResource(R.drawable.ic_minus), contentDescription = "Minus")
}
