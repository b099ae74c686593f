/*
 * Adds one lazy list item per license, each rendered as a clickable credential row with its index,
 * separated by indented gray dividers.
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
 * Generates multiple composables to present list of licenses.
 */
fun LazyListScope.licenseItems(
    licenses: List<SectionData.Credentials.License>,
    viewLicense: (SectionData.Credentials.License) -> Unit,
) {
    itemsIndexed(licenses) { index, license ->
        LicenseCredentialItem(
            index = index,
            license = license,
            onClick = { viewLicense(license) },
        )
        // Skipping the last index keeps a divider only between rows: two licenses yield one
        // divider.
        if (index != licenses.size - 1) {
            // The 16 dp start padding indents the divider from the leading edge.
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
