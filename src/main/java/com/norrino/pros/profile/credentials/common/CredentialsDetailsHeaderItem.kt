/*
 * Shows a section heading by resolving the given string resource and rendering it in the LinkS
 * style with gray_9 color, passing the caller's modifier through unchanged.
 */
package com.norrino.pros.profile.credentials.common

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belnomex.ui.compose.typography.LinkS
import com.norrino.pros.R

@Composable
internal fun CredentialsDetailsHeaderItem(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
) {
    LinkS(
        text = stringResource(id = textRes),
        modifier = modifier,
        R.color.gray_9
    )
}
