/*
 * Shows the services-offered category editor as one scrolling list. ServicesOfferedEditCategory
 * gets the view model, collects its uiState, and hands each snapshot to ScreenContent.
 * ScreenContent picks a row composable for each EditCategoryItem subtype. Rows hold no state of
 * their own: they read flags and text from their item and pass taps to callbacks on that item,
 * such as onClick and callCustomerService. A switch's checked value comes from item.isActive, so a
 * change appears only when the view model emits a new list.
 */
package com.norrino.pros.tasksandgeos.view.editcategory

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belnomex.ui.R
import com.belnomex.ui.compose.insight.InsightView
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.toggle.AngiSwitch
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.compose.Divider
import com.norrino.pros.utilities.composextensions.noRippleClickable

@Composable
fun ServicesOfferedEditCategory() {
    MaterialTheme {
        // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
        // recomposition reuses the same view model and does not create a new one.
        val viewModel: ServicesOfferedEditCategoryViewModel = viewModel()
        // collectAsState recomposes this composable each time uiState emits, and the delegate
        // always reads the latest snapshot.
        val uiState by viewModel.uiState.collectAsState()
        ScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = rememberLazyListState(),
            uiState = uiState
        )
    }
}

@Composable
private fun ScreenContent(modifier: Modifier, state: LazyListState, uiState: EditCategoryUiState) {
    LazyColumn(
        modifier = modifier,
        state = state
    ) {
        // The no-admin notice is an extra first row that is not part of uiState.list, so it moves
        // every list row down by one position.
        if (uiState.shouldShowNoAdminBanner()) {
            item {
                InsightView(
                    style = InsightViewType.Info,
                    message = AnnotatedString(
                        stringResource(com.norrino.pros.R.string.services_offered_no_admin_banner)
                    )
                )
            }
        }

        // No key is given, so rows are identified by their index in the list.
        items(uiState.list) { item ->
            when(item) {
                is EditCategoryItem.BannerItem -> Banner(item)
                is EditCategoryItem.HeaderItem -> Header(item)
                is EditCategoryItem.TaskItem -> Task(item)
                is EditCategoryItem.FooterItem -> Footer(item)
                // This screen was written for rows without letter headings; it draws none
                is EditCategoryItem.LetterItem -> Unit
            }
        }
    }
}

@Composable
private fun Banner(item: EditCategoryItem.BannerItem) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The two banner flags are checked separately, so a single BannerItem can show both
        // banners, either one, or neither. The instruction text below is always drawn.
        if (item.isGatewayProsBanner) {
            InsightView(
                style = InsightViewType.Info,
                message = buildAnnotatedString {
                    append(item.gatewayProsBannerText)
                }
            )
        }

        if (item.isLeadFeesBanner) {
            // Tapping anywhere in the padded box calls callCustomerService, and so does tapping
            // the link inside the message.
            Box(modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 24.dp)
                .noRippleClickable {
                    item.callCustomerService()
                }
            ) {
                InsightView(
                    style = InsightViewType.Info,
                    message = buildAnnotatedString {
                        append("Do you offer more services?\nCall ")
                        // Only the text appended inside withLink is styled blue and bold and made
                        // clickable. The text before and after it stays plain.
                        withLink(
                            LinkAnnotation.Clickable(
                                tag = "",
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = colorResource(com.belnomex.ui.R.color.blue_400),
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            ) {
                                item.callCustomerService()
                            }
                        )
                        {
                            // The phone number comes from a string resource, while the text around
                            // it is written inline.
                            append(stringResource(com.norrino.pros.R.string.service_locations_customer_service_number))
                        }
                        append(" to add them.")
                    }
                )
            }
            Divider()
        }

        BodyBase(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 16.dp),
            text = stringResource(
                com.norrino.pros.R.string.services_offered_edit_category_instruction
            ),
            color = com.norrino.pros.R.color.gray_9
        )
        Divider()
    }
}

@Composable
fun Task(item: EditCategoryItem.TaskItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left after the switch, which keeps
            // the switch at the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                BodyBase(item.taskText)
                BodyS(item.amountText)
            }
            // enabled follows item.modifiable. onCheck ignores the new boolean and passes the
            // whole item to its own onClick, so the callback decides what the new state is.
            AngiSwitch(
                modifier =Modifier.padding(4.dp),
                enabled = item.modifiable,
                checked = item.isActive,
                onCheck = {
                    item.onClick(item)
                }
            )
        }
        Divider()
    }
}

@Composable
fun Header(item: EditCategoryItem.HeaderItem) {
    // The whole padded, full-width row can be tapped, not just the link text. The text is
    // right-aligned.
    val linkModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .noRippleClickable {
            // item.onClick takes no arguments here, unlike TaskItem's callback.
            item.onClick()
        }
    LinkBase(
        stringResource(com.norrino.pros.R.string.turn_on_all_tasks),
        linkModifier,
        textAlign = TextAlign.End
    )
}

@Composable
fun Footer(item: EditCategoryItem.FooterItem) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        val linkModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .noRippleClickable {
                // Like Header, the tap goes to the item's argument-free callback, and the label is
                // the turn-off-all string.
                item.onClick()
            }

        LinkBase(
            stringResource(com.norrino.pros.R.string.turn_off_all_tasks),
            linkModifier,
            textAlign = TextAlign.End
        )
        // The 48dp spacer leaves empty space below the last link at the end of the list.
        Spacer(modifier = Modifier.height(48.dp))
    }

}
