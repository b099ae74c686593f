/*
 * Renders the lead's options as a fully expanded modal list, with an optional icon and a title per
 * row and a divider between rows. Each row tap runs in a coroutine tied to the composition: the
 * sheet animates closed, the option's action runs, and then onDismiss is called if the sheet ended
 * hidden. Dismissal by swipe or outside tap goes straight to onDismiss.
 */
package com.norrino.pros.leaddetails.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyBase
import com.norrino.compose.Divider
import com.norrino.pros.leaddetails.data.MoreOptionsItem
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing the lead's more options. Tapping an option hides the sheet, runs the
 * option's onClick and then dismisses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeadMoreOptionsModal(
    options: List<MoreOptionsItem>,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Scoped to this composition, so a pending hide and click are cancelled if the modal leaves
    // the composition.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        modifier = Modifier.statusBarsPadding()
    ) {
        LazyColumn(modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 48.dp)) {
            itemsIndexed(options) { index, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // hide suspends until the closing animation ends, so onClick runs only
                            // once the sheet is out of sight. If the coroutine is cancelled first,
                            // onClick is skipped. The completion handler runs in both cases and
                            // calls onDismiss only when the sheet is no longer visible.
                            scope.launch {
                                sheetState.hide()
                                option.onClick()
                            }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
                        }
                        .padding(vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An icon of -1 means no image, and the row then starts with the title.
                    if (option.icon != -1) {
                        Image(painter = painterResource(option.icon), contentDescription = option.title)
                    }
                    BodyBase(text = option.title, modifier = Modifier.padding(horizontal = 12.dp))
                }
                // With three options, rows 0 and 1 get a divider below them and row 2 does not.
                if (index < options.size - 1) {
                    Divider()
                }
            }
        }
    }
}
