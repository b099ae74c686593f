/*
 * ProfileListAreasOfExpertise wraps the screen content held by
 * ComposableSingletonsProfileListAreasOfExpertise in MaterialTheme. AreasOfExpertiseList draws an
 * AreasUiState and reports taps through its two lambdas, leaving navigation to its caller.
 */
package com.norrino.pros.profile.areasofexpertise.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.typography.BodyBase
import com.norrino.compose.Divider
import com.norrino.pros.R

/** The profile's areas of expertise screen. */
@Composable
fun ProfileListAreasOfExpertise() {
    MaterialTheme(content = ComposableSingletonsProfileListAreasOfExpertise.areasOfExpertiseScreen)
}

/** One row an area, which opens it for editing, and the button that adds one while fewer than five are listed. */
@Composable
internal fun AreasOfExpertiseList(
    modifier: Modifier,
    uiState: AreasUiState,
    onEditAreaOfExpertise: (String) -> Unit,
    onAddAreaOfExpertise: () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the list the space left over, so the add button stays at the bottom
        // instead of scrolling away with the rows.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Each row's click passes its own text, so the area to edit is identified by its
            // string.
            items(uiState.areas) { area ->
                BodyBase(
                    area,
                    Modifier
                        .fillMaxWidth()
                        .clickable { onEditAreaOfExpertise(area) }
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                )
                // A divider follows every row, including the last.
                Divider()
            }
        }
        // The limit itself lives in the view model; at the cap the button is left out of the
        // layout rather than disabled.
        if (uiState.isAddButtonVisible) {
            PrimaryButton(
                stringResource(R.string.profile_areas_of_expertise_add),
                Modifier.fillMaxWidth().padding(24.dp),
            ) { onAddAreaOfExpertise() }
        }
    }
}
