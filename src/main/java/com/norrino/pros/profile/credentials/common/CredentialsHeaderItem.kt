/*
 * Draws a header row with a title on the left and a tinted add icon on the right, where only the
 * icon responds to taps by calling onClick.
 */
package com.norrino.pros.profile.credentials.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.pros.R

@Composable
fun CredentialsHeaderItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = 48.dp)
            .padding(start = 24.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the title all width left after the icon is measured, pushing the icon to
        // the row's end.
        HeadlineBase(
            text = title,
            modifier = Modifier.weight(1f),
            colorRes = R.color.gray_9
        )
        // The subtitle is used only as the icon's accessibility description, and a null subtitle
        // leaves it with none. Padding comes before clickable, so taps register on the icon itself
        // and not on its 16dp margin.
        Icon(
            painter = painterResource(id = R.drawable.ic_add_rounded),
            contentDescription = subtitle,
            modifier = Modifier
                .padding(16.dp)
                .clickable { onClick() },
            tint = colorResource(id = R.color.teal)
        )
    }
}
