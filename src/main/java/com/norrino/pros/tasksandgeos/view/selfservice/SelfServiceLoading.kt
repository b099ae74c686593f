/*
 * Builds a placeholder layout of a shimmering full-width bar, a divider, a small gray pill and a
 * list of eight shimmering rows. Loading stacks these in a full-size column centered horizontally,
 * and ShimmerItem draws each row. Every Shimmer call passes isShimmeringEnabled = true, so the
 * placeholders always animate.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R
import com.belnomex.ui.compose.shimmer.Shimmer

@Composable
fun Loading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty 24 dp Box gives the shimmer a shape to paint across the full width.
        Shimmer(isShimmeringEnabled = true) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        HorizontalDivider()

        Spacer(modifier = Modifier.height(8.dp))

        // Drag handle placeholder
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .background(color = colorResource(id = R.color.gray_300), shape = CircleShape)
        )

        Spacer(modifier = Modifier.height(4.dp))

        LazyColumn {
            // The fixed count of 8 always emits eight rows, and the row index is ignored.
            items(8) {
                ShimmerItem()
            }
        }
    }
}

@Composable
fun ShimmerItem() {
    // Padding sits on the Shimmer, so the 48 dp Box fills the inset width and adjacent rows end up
    // 16 dp apart (8 dp below one plus 8 dp above the next).
    Shimmer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        isShimmeringEnabled = true
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
    }
}
