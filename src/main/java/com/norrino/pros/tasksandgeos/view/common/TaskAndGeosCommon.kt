/*
 * Shows the given text as a full-width body-style label and then emits a divider after it.
 */
package com.norrino.pros.tasksandgeos.view.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnomex.ui.compose.typography.BodyL
import com.norrino.compose.Divider

@Composable
fun Letter(letter: String) {
    // The 4dp top padding separates the label from whatever comes before it, and the text adds its
    // own 16dp side and 2dp vertical inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BodyL(
            text = letter,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp)
        )
    }
    // The divider is outside the Column, so the caller's container places it, not the padded
    // column.
    Divider()
}
