/*
 * Renders one labeled detail row: a headline title from a string resource above a body value, with
 * 24dp of space above the pair.
 */
package com.norrino.pros.profile.credentials.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.pros.R

@Composable
fun CredentialsDetailsRowItem(
    index: Int,
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    content: String?,
) {
    Column(modifier = modifier.padding(top = 24.dp)) {
        HeadlineBase(
            text = stringResource(id = titleRes),
            modifier = Modifier.testTag("credentials_details_title_$index"),
            colorRes = R.color.gray_9
        )
        BodyBase(
            text = content ?: "",
            modifier = Modifier.testTag("credentials_details_content_$index"),
            color = R.color.black
        )
    }
}
