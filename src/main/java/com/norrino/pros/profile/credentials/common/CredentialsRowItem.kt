/*
 * Stacks a title over an optional subtitle in a full-width column that calls onClick when tapped
 * anywhere within it.
 */
package com.norrino.pros.profile.credentials.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.pros.R

@Composable
fun CredentialsRowItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    onClick: () -> Unit
) {
    // Clickable follows fillMaxWidth, so the tap area spans the full width, not just the text.
    Column(
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeadlineBase(
            text = title,
            colorRes = R.color.black
        )
        // Both null and an empty string skip the subtitle, so no blank text line is laid out under
        // the title.
        subtitle?.takeIf {
            it.isNotEmpty()
        }?.let {
            BodyS(
                text = it,
                color = R.color.gray_6
            )
        }
    }
}
