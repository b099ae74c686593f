/*
 * Builds a white, centered Material 3 top app bar with a gray border, a title that goes through a
 * shimmer wrapper while loading, an optional back chevron and a caller-supplied actions slot. The
 * shared icon and empty-slot lambdas live in an object so each toolbar reuses the same instances.
 * Colors, the width-based title sizing and the border are all worked out on each recomposition
 * from resources and the current configuration.
 */
package com.norrino.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.belnomex.ui.compose.shimmer.Shimmer
import com.belnomex.ui.compose.typography.HeadlineBase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
object ToolbarKt {

    /**
     * One lambda instance in the object is reused by every toolbar's back button; the content
     * description is a fixed English string.
     */
    val backButtonIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_chevron_left), contentDescription = "back button")
    }
    /**
     * A no-op composable that can be passed where a slot must render nothing.
     */
    val emptyContent: @Composable () -> Unit = {}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomToolbar(
    text: String,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    showNavigationIcon: Boolean = true,
    isLoading: Boolean = false,
    actions: @Composable () -> Unit = {},
) {
    val configuration = LocalConfiguration.current
    // The screen width in dp feeds the title's minimum width; on a 360dp-wide screen the title is
    // at least 180dp wide.
    val screenWidth = configuration.screenWidthDp.dp
    // The scrolled color matches the container so the bar stays white when content scrolls under
    // it; the container comes from this module's resources, the icon and title colors from the
    // shared UI resources.
    val colors = TopAppBarColors(
        containerColor = colorResource(id = R.color.white),
        scrolledContainerColor = colorResource(id = R.color.white),
        navigationIconContentColor = colorResource(id = com.belnomex.ui.R.color.gray_500),
        titleContentColor = colorResource(id = com.belnomex.ui.R.color.gray_500),
        actionIconContentColor = colorResource(id = com.belnomex.ui.R.color.gray_500),
    )
    // Shadows the parameter, so the caller's modifier comes first and fillMaxWidth plus a 1dp
    // border are always added after it.
    val modifier = modifier
        .fillMaxWidth()
        .border(1.dp, colorResource(id = R.color.gray2))

    CenterAlignedTopAppBar(
        title = {
            Shimmer(isLoading) {
                // The half-screen minimum width keeps short titles centered over a wide area, and
                // the test tag lets UI tests locate the title.
                HeadlineBase(
                    text,
                    modifier = Modifier
                        .defaultMinSize(minWidth = 0.5f * screenWidth)
                        .testTag("custom_toolbar_title"),
                    textAlign = TextAlign.Center,
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (showNavigationIcon) {
                // When showNavigationIcon is false the slot renders nothing, so the toolbar never
                // calls navigateBack.
                IconButton(
                    onClick = navigateBack,
                    content = { ToolbarKt.backButtonIcon() },
                )
            }
        },
        actions = { actions() },
        colors = colors,
    )
}
