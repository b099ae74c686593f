/*
 * Draws one row of the team list: the member's name, role label and a chevron, followed by a
 * divider. The row reads its data from the ManageTeamItem at the given index and hands taps to
 * ItemTapAction, which calls the item's own onEditMember with its userId.
 */
package com.norrino.pros.settings.team.manage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.utilities.composextensions.noRippleClickable

/**
 * Throws IndexOutOfBoundsException if index is outside items; the LazyColumn caller only passes
 * indices below items.size.
 */
@Composable
fun LazyItemScope.ManageTeamItemContent(
    items: List<ManageTeamItem>,
    index: Int
) =
    with(items.get(index = index)) {
        // The tap action is remembered per item, so a recomposition with the same item reuses it,
        // while a different item builds a new one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .noRippleClickable(remember(this) { ItemTapAction(this) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name takes weight 1f so it fills the leftover width and pushes the role label
            // and chevron to the end.
            HeadlineBase(
                name,
                modifier = Modifier.weight(1f)
            )
            BodyS(stringResource(id = roleTextId))
            // The chevron is hidden with alpha 0 rather than removed, so it keeps its space and
            // role labels stay aligned across editable and non-editable rows; the row stays
            // clickable either way.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "chevron icon",
                modifier = Modifier.alpha(if (editable) 1f else 0f)
            )
        }
        Divider()
    }
