/*
 * Renders the services-offered screen in Compose: a view model's state flow is collected and
 * passed to a lazy list that draws an optional no-access banner, then one row per list entry
 * chosen by its type (header, active service or footer). Header and footer put the customer
 * service number into their text as a clickable link whose tap calls that item's callback. Service
 * rows pass themselves to their own click callback. Data moves one way, from the view model
 * through ScreenContent to the per-item composables, and only the scroll position is kept here.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.norrino.compose.Divider
import com.norrino.pros.R
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedListItem.ActiveService as ActiveServiceItem
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedListItem.Footer as FooterItem
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedListItem.Header as HeaderItem
import com.norrino.pros.tasksandgeos.view.servicesoffered.data.ServiceOfferedUiState
import com.norrino.pros.utilities.composextensions.noRippleClickable

@Composable
fun ServicesOffered() {
    MaterialTheme {
        // viewModel() gives back the instance scoped to the nearest ViewModelStoreOwner, so
        // recompositions reuse one view model instead of building a new one each time.
        val viewModel: ServicesOfferedViewModel = viewModel()
        // Each new state emitted by the flow recomposes ScreenContent with the current value read
        // through this delegate.
        val uiState by viewModel.uiState.collectAsState()
        // The list state is remembered here, so the scroll position lasts across recompositions of
        // this screen.
        ScreenContent(
            Modifier.fillMaxSize(),
            rememberLazyListState(),
            uiState
        )
    }
}

@Composable
private fun Header(item: HeaderItem) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The info box and the divider under it appear only when showViewOnlyCall is set;
        // otherwise the header shows just the label between dividers.
        if (item.showViewOnlyCall) {
            Box(
                modifier = Modifier.padding(24.dp)
            ) {
                InsightView(
                    style = InsightViewType.Info,
                    message = buildAnnotatedString {
                        append("Do you offer more services?\nCall ")
                        // Only the phone number inside this block gets the link style and
                        // listener, and the tag is empty because the listener handles the tap
                        // directly.
                        withLink(
                            LinkAnnotation.Clickable(
                                tag = "",
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = colorResource(id = com.belnomex.ui.R.color.blue_400),
                                        fontWeight = FontWeight.Bold
                                    )
                                ),
                                linkInteractionListener = {
                                    item.onClick()
                                }
                            )
                        ) {
                            append(
                                stringResource(
                                    R.string.service_locations_customer_service_number
                                )
                            )
                        }
                        // The finished message reads "Do you offer more services?", a line break,
                        // then "Call <number> to add them.", with only the number clickable.
                        append(" to add them.")
                    }
                )
            }
            Divider()
        }
        BodyS(
            text = stringResource(id = R.string.your_active_services),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 10.dp
            )
        )
        Divider()
    }
}

@Composable
private fun ScreenContent(
    modifier: Modifier,
    state: LazyListState,
    uiState: ServiceOfferedUiState
) {
    LazyColumn(
        modifier,
        state
    ) {
        // The banner is its own lazy item placed before every list entry, so it scrolls with the
        // list and appears whether or not the list has a header.
        if (uiState.shouldShowNoAdminBanner) {
            item {
                InsightView(
                    style = InsightViewType.Info,
                    message = AnnotatedString(stringResource(R.string.service_locations_no_access_call))
                )
            }
        }
        // Entries have no explicit keys, so items are tracked by position. An empty list leaves
        // only the banner, if it is shown.
        items(uiState.list) { item ->
            when (item) {
                is HeaderItem -> Header(item)
                is FooterItem -> Footer(item)
                is ActiveServiceItem -> ServiceItem(item)
            }
        }
    }
}

@Composable
private fun ServiceItem(item: ActiveServiceItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { item.click(item) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = item.icon),
            contentDescription = "icon",
            modifier = Modifier.padding(horizontal = 12.dp)
        )
        // The color is resolved here because colorResource is composable and cannot be called
        // inside the drawBehind lambda, which runs during drawing.
        val dividerColor = colorResource(id = com.belnomex.ui.R.color.gray_300)
        // The bottom border is drawn only under this inner row, so it starts after the leading
        // icon instead of spanning the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    // Bottom border line
                    if (item.showDivider) {
                        // The stroke is converted from dp to pixels with the density of the draw
                        // scope.
                        val strokeWidth = 1.dp.toPx()
                        // A line is centered on its y, so moving it up by half the stroke keeps it
                        // inside the row. For a 100px-high row with a 3px stroke, y is 98.5 and
                        // the line covers 97 to 100.
                        val verticalLine = size.height - (strokeWidth / 2)
                        drawLine(
                            color = dividerColor,
                            start = Offset(x = 0f, y = verticalLine),
                            end = Offset(x = size.width, y = verticalLine),
                            strokeWidth = strokeWidth
                        )
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text column all remaining width, which pushes the chevron to
            // the row's end.
            Column(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeadlineBase(
                    text = item.name
                )
                BodyS(
                    text = item.selectedTaskCountText,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "chevron",
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
private fun Footer(item: FooterItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()
        // uppercase() with no argument follows the device's default locale.
        BodyBase(
            text = stringResource(R.string.need_help).uppercase(),
            modifier = Modifier.padding(top = 24.dp)
        )
        // The link pattern matches the header's, but the tap calls the footer item's click.
        val text = buildAnnotatedString {
            append("If you need help with your services offered, please call ")
            withLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = colorResource(id = com.belnomex.ui.R.color.blue_400),
                            fontWeight = FontWeight.Bold
                        )
                    ),
                    linkInteractionListener = {
                        item.click()
                    }
                )
            ) {
                // The same number string as the header, so both links show one number.
                append(stringResource(R.string.service_locations_customer_service_number))
            }
            append(" for assistance.")
        }
        BodyS(
            text = text,
            modifier = Modifier
                .padding(top = 8.dp)
        )
        // Extra blank space after the help text lets the last line scroll clear of the bottom
        // edge.
        Spacer(
            modifier = Modifier.height(48.dp)
        )
    }
}
