/*
 * Draws a full-width footer holding one primary button. It stacks an optional gray divider, a
 * fixed 12dp gap, and the button. The button is inset 24dp on each side, with 16dp above it and
 * 36dp below it.
 */
package com.norrino.pros.profile.credentials.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.buttons.PrimaryButton

@Composable
internal fun CredentialsBottomButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onClick: () -> Unit,
    showDivider: Boolean = true,
) {
    Column(modifier.fillMaxWidth()) {
        // When showDivider is false, only the divider line is dropped; the 12dp spacer below it
        // still renders.
        if (showDivider) {
            HorizontalDivider(color = colorResource(id = com.belnomex.ui.R.color.gray_200))
        }
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 36.dp),
        ) {
            // The caller's modifier applies only to the outer column, so the button always spans
            // the padded inner width.
            PrimaryButton(
                text = stringResource(id = textRes),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
            )
        }
    }
}
