/*
 * Renders an accordion: an optional headline above a lazily built list of rows, where each row
 * opens and closes on its own when tapped. Accordion owns the background, padding and scroll
 * state, and passes every AccordionContent to RowItem. Rows are keyed by the item's key, so each
 * row's saved expansion state stays with its item rather than its position. RowItem draws a title
 * row with a rotating icon, animates the body in and out, and ends with a divider. toAlignment
 * turns the title-alignment enum into the Compose Alignment used for the title box.
 */
package com.belnomex.ui.compose.accordion

import androidx.annotation.ColorRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.belnomex.ui.R
import com.belnomex.ui.components.accordion.AccordionContent
import com.belnomex.ui.components.accordion.AccordionDataObject
import com.belnomex.ui.compose.noRippleClickable
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.Headline2XL
import com.belnomex.ui.compose.typography.HeadlineBase

@Composable
fun Accordion(
    data: AccordionDataObject,
    @ColorRes backgroundColor: Int = R.color.white,
    @ColorRes textColor: Int = R.color.gray_500,
    titleAlignment: AccordionTitleAlignment = AccordionTitleAlignment.START,
) {
    val lazyListState = rememberLazyListState()
    Column (
        modifier = Modifier
            .background(colorResource(backgroundColor))
            .padding(16.dp),
    ) {
        // When the title is empty, the headline and its 8dp spacer are both skipped, so the list
        // starts directly under the padding.
        if (data.accordionTitle.isNotEmpty()){
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = titleAlignment.toAlignment(),
            ) {
                Headline2XL(data.accordionTitle, colorRes = textColor)
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
        // Keys in data.content must be unique, because LazyColumn throws when the same key is used
        // twice.
        LazyColumn(
            state = lazyListState,
            content = {
                items(
                    items = data.content,
                    key = { item -> item.key },
                    itemContent = { item -> RowItem(
                        item = item
                    ) }
                )
            }
        )
    }
}

@Composable
fun RowItem(item: AccordionContent ) {
    // rememberSaveable keeps a row's open or closed state across configuration changes. Every row
    // starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // A collapsed row rotates the icon by 90 degrees and an expanded row by -90, so each toggle
    // animates a 180-degree turn.
    val iconRotation by animateFloatAsState(if (expanded) -90f else 90f)
    // Title item
    Column {
        Row(
            modifier = Modifier
                .noRippleClickable { expanded = !expanded }
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HeadlineBase(
                text = item.title ,
                modifier = Modifier.weight(1f),
                colorRes = item.textColor
            )
            Image(
                painter = painterResource(R.drawable.ic_chevron_r_16),
                contentDescription = "Icon",
                colorFilter = ColorFilter.tint(colorResource(item.textColor)),
                modifier = Modifier
                    .padding(start = 18.dp, end = 8.dp)
                    .rotate(iconRotation)
            )

        }


        // Expanded content view
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMediumLow,
                    visibilityThreshold = IntSize.VisibilityThreshold
                )
            ),
            exit = shrinkVertically(),
        ) {

            // The body is composed only while it is visible or animating. It grows with a
            // non-bouncing, medium-low-stiffness spring and shrinks with the default
            // shrinkVertically spec.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BodyBase(
                    item.content,
                    color = item.contentTextColor ?: item.textColor
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))
        // The 1dp full-width box is the divider. Its colour falls back to textColor when
        // dividerColor is null.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(item.dividerColor ?: item.textColor))
        )
    }
}

// Maps the title alignment to the alignment of the title box
fun AccordionTitleAlignment.toAlignment(): Alignment =
    when (this) {
        // Each Center variant keeps the title vertically centred and changes only where it sits
        // horizontally.
        AccordionTitleAlignment.START -> Alignment.CenterStart
        AccordionTitleAlignment.CENTER -> Alignment.Center
        AccordionTitleAlignment.END -> Alignment.CenterEnd
    }
