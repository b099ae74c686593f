/*
 * Holds composable lambdas for the manage-team screen: a dark success toast built from snackbar
 * data, and a loading placeholder row with two shimmering text blocks pushed to opposite edges and
 * followed by a divider.
 */
package com.norrino.pros.settings.team.manage

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.shimmer.Shimmer
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.compose.Divider

/**
 * The toast's onDismiss calls this, so closing the toast also dismisses the snackbar entry it
 * shows.
 */
private fun dismissToast(data: SnackbarData) {
    data.dismiss()
}

/**
 * As vals of an object, each lambda is created once when the object initializes.
 */
object ManageTeamScreenComposableSingletons {
    val successToast: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        AngiToast(
            modifier = Modifier,
            type = AngiToastType.SUCCESS,
            style = AngiToastStyle.DARK,
            snackBarData = data,
            onDismiss = {
                dismissToast(data)
            }
        )
    }

    /**
     * Takes 60% of the row's available width, while the narrow block keeps a fixed 60dp.
     */
    val wideShimmerText: @Composable () -> Unit = {
        Text("", modifier = Modifier.fillMaxWidth(0.6f))
    }

    val narrowShimmerText: @Composable () -> Unit = {
        Text("", modifier = Modifier.width(60.dp))
    }

    // Placeholder row shown while the team list is loading
    val shimmerRowItem: @Composable LazyItemScope.(Int) -> Unit = {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
        ) {
            Shimmer(true) {
                wideShimmerText()
            }

            // The weighted spacer takes the leftover width and pushes the narrow block to the
            // right edge, so a 328dp content width leaves about 71dp between the blocks.
            Spacer(modifier = Modifier.weight(1f))

            Shimmer(true) {
                narrowShimmerText()
            }


        }

        Divider()
    }
}
