/*
 * Shows a modal bottom sheet listing lead statuses, one row per status with an optional colour
 * circle, its text and a radio button. Tapping a row or its radio button toggles that row's own
 * selection flag and passes the status to LeadStatusModal. LeadStatusModal then waits briefly,
 * hides the sheet, reports the status, and finally calls onDismissRequest once the sheet is no
 * longer visible. Each row keeps its selection state separately, so selecting one row does not
 * clear another.
 */
package com.norrino.pros.leaddetails.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyBase
import com.norrino.compose.Divider
import com.norrino.pros.leaddetails.data.StatusInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeadStatusModal(
    statuses: List<StatusInfo>,
    onSelectedStatus: (statusInfo: StatusInfo) -> Unit,
    onDismissRequest: () -> Unit
) {
    // With skipPartiallyExpanded set to false, the sheet can rest half-open before it is fully
    // expanded.
    val sheetState: SheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = false)

    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = {
            onDismissRequest()
        },
        sheetState = sheetState,
        modifier = Modifier.statusBarsPadding()
    ) {
        LazyColumn(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {

            }
            itemsIndexed(statuses) { index, status ->
                statusRow(status) {
                    // The coroutine runs in the composition's scope, so it is cancelled if the
                    // modal leaves composition. hide() suspends until the hide animation ends, so
                    // onSelectedStatus runs only after the sheet has gone.
                    scope.launch {
                        // Short pause before the sheet is hidden and the selection is reported
                        delay(250L)
                        sheetState.hide()
                        onSelectedStatus(it)
                    }.invokeOnCompletion {
                        if (!sheetState.isVisible) {
                            onDismissRequest()
                        }
                    }
                }
                // Dividers go only between rows. For example, with three statuses a divider
                // follows index 0 and index 1 but not index 2.
                if (index < statuses.size - 1) {
                    Divider()
                }
            }
        }
    }
}

@Composable
private fun statusRow(
    statusInfo: StatusInfo,
    onSelectedStatus: (StatusInfo) -> Unit
) {
    // rememberSaveable keeps the flag across configuration changes. The flag starts false, and
    // because it belongs to this row alone, nothing resets it when another row is picked.
    var isSelected by rememberSaveable { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                isSelected = !isSelected
                onSelectedStatus(statusInfo)
            },

        verticalAlignment = Alignment.CenterVertically
    ) {
        // A color of -1 marks a status with no colour, and no circle is drawn for it.
        if (statusInfo.color != -1) {
            CircularView(colorResource(statusInfo.color))
        }

        BodyBase(
            statusInfo.displayText,
            Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
        )

        // The radio button repeats the row's click handling, so tapping either one toggles the
        // flag and reports the status the same way.
        RadioButton(
            selected = isSelected,
            onClick = {
                isSelected = !isSelected
                onSelectedStatus(statusInfo)
            },
        )
    }
}
