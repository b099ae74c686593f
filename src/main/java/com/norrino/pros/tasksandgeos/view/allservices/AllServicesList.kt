/*
 * Draws the all-services list from ServicesUiState.listItems in a LazyColumn whose scroll position
 * is held by the caller's LazyListState. Each item picks a layout by its kind: a letter header, a
 * clickable service row, or a message that names the unmatched query.
 */
package com.norrino.pros.tasksandgeos.view.allservices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.pros.R

/**
 * The list that AllServicesScreen calls (the tree lacks it): each section letter, each service with its selected tasks
 * counted, or the line saying that nothing matched the query.
 */
@Composable
fun AllServicesList(modifier: Modifier, state: LazyListState, uiState: ServicesUiState) {
    LazyColumn(modifier, state) {
        // No key is given, so rows are tracked by position.
        items(uiState.listItems) { item ->
            when (item) {
                is ServicesListItem.LetterItem -> BodyS(item.letter, Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
                is ServicesListItem.ServiceItem -> Column(
                    Modifier.fillMaxWidth().clickable(onClick = item.onClick).padding(horizontal = 24.dp, vertical = 12.dp)
                ) {
                    HeadlineBase(item.dto.name)
                    // The count line shows only with at least one active task; for example, 3
                    // active of 10 shows "3 of 10 tasks selected".
                    if (item.dto.activeTaskCount > 0) {
                        BodyS("${item.dto.activeTaskCount} of ${item.dto.totalTaskCount} tasks selected")
                    }
                }
                is ServicesListItem.EmptyItem ->
                    BodyS(stringResource(R.string.no_results_found_for_search, item.query), Modifier.padding(24.dp))
            }
        }
    }
}
