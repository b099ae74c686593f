/*
 * Adds one lazy list item per insurance, each rendered as a clickable credential row with its
 * index, separated by indented gray dividers.
 */
package com.norrino.pros.profile.credentials

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R
import com.norrino.pros.profile.models.SectionData

/**
 * Generates multiple composables to present list of insurances.
 */
fun LazyListScope.insuranceItems(
    insurances: List<SectionData.Credentials.Insurance>,
    viewInsurance: (SectionData.Credentials.Insurance) -> Unit,
) {
    // The click lambda captures this item's insurance, so the callback receives the tapped entry.
    itemsIndexed(insurances) { index, insurance ->
        InsuranceCredentialItem(
            index = index,
            insurance = insurance,
            onClick = {
                viewInsurance(insurance)
            },
        )
        // Dividers go only between rows: for three insurances, indices 0 and 1 get one, index 2
        // does not.
        if (index != insurances.size - 1) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                    ),
                color = colorResource(R.color.gray_200),
            )
        }
    }
}
