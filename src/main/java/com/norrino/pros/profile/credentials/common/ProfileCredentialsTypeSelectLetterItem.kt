/*
 * Draws a letter heading for a list, padded 20.dp on every side, with an optional divider above
 * it.
 */
package com.norrino.pros.profile.credentials.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R
import com.belnomex.ui.compose.typography.BodyBase

@Composable
fun ProfileCredentialsTypeSelectLetterItem(text: String, showDivider: Boolean) {
    if (showDivider) {
        // Unlike the select row's divider, this one has no start inset and sits above the text
        // rather than below it.
        HorizontalDivider(
            color = colorResource(R.color.gray_200)
        )
    }
    BodyBase(
        text = text,
        modifier = Modifier.padding(20.dp),
        color = com.norrino.pros.R.color.gray_9
    )
}
