package com.norrino.pros.settings.help.subscreens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.norrino.compose.CustomToolbar

/** The sub screen's view model, from the nearest view model store (the destination's). */
object LocalHelpInterviewSubViewModel {
    val current: HelpInterviewSubViewModel
        @Composable get() = hiltViewModel()
}

/** The toolbar with a back arrow, raised by a shadow while [isShadow]. */
@Composable
fun SaleToolbarWithNavigationUp(title: String, isShadow: Boolean, navButtonClick: () -> Unit) {
    Box(Modifier.shadow(if (isShadow) 4.dp else 0.dp)) {
        CustomToolbar(title, navButtonClick)
    }
}
