/*
 * Declares a composable screen that renders an empty Material theme.
 */
package com.norrino.pros.leaddetails.note

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun NoteScreen() {
    MaterialTheme{

    }
}
