/*
 * Draws one tappable selection row, made of a fixed-width checkmark slot and a label, with an
 * optional divider below it. The row keeps its own checked flag and flips it on each tap, then
 * calls onClick. onClick gets no argument, so the caller learns only that a tap happened, not the
 * new checked state.
 */
package com.norrino.pros.profile.credentials.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyL
import com.norrino.pros.R
import com.norrino.pros.utilities.composextensions.noRippleClickable

@Composable
fun ProfileCredentialsTypeSelectItem(
    id: Int,
    text: String,
    showDivider: Boolean,
    initialChecked: Boolean,
    onClick: () -> Unit
) {
    // initialChecked is read on first composition and whenever id changes. Other later changes to
    // it are ignored, and the saved value survives configuration changes.
    val isChecked = rememberSaveable(id) { mutableStateOf(initialChecked) }

    Row(
        modifier = Modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth()
            .noRippleClickable {
                // The local flag flips whether or not the caller reacts to the tap, and onClick
                // runs only after the flip.
                isChecked.value = !isChecked.value
                onClick()
            }
            .testTag("credentials_type_select_item_$id")
            ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkmark keeps its space when unchecked so the text stays aligned
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark_thin),
            contentDescription = "credentials_type_select_item_$id",
            modifier = Modifier
                .size(width = 56.dp, height = 24.dp)
                .alpha(if (isChecked.value) 1f else 0f),
            tint = Color(0xFF0076FF)
        )
        BodyL(text = text, color = R.color.black)
    }
    if (showDivider) {
        // The 56.dp start padding equals the checkmark slot width, so the line begins under the
        // text rather than under the icon.
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp),
            color = colorResource(com.belnomex.ui.R.color.gray_200)
        )
    }
}
