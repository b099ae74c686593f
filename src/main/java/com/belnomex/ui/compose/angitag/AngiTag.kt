/*
 * Draws a compact tag: a colored background box holding one row with an optional leading icon, the
 * message text and an optional clickable trailing icon. The AngiTagPriority value supplies the
 * background, the text color and the leading icon. AngiTagSize picks the side padding, the
 * icon-to-text gap and which text style renders the message. Both icons are tinted with the
 * priority's text color so they match the label.
 */
package com.belnomex.ui.compose.angitag

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.TagXS
import com.belnomex.ui.compose.typography.TagXXS

@Composable
fun AngiTag(
    angiTagPriority: AngiTagPriority,
    angiTagSize: AngiTagSize,
    message: String,
    hasLeftIcon: Boolean,
    @DrawableRes rightIcon: Int? = null,
    onRightIconClick: () -> Unit = {}
) {
    // Height is fixed at 20dp for both sizes; after 2dp top and bottom padding, 16dp of content
    // height remains, which equals iconSize.
    val height = 20.dp
    // A SMALL tag with no icons is therefore the text width plus 12dp, and a LARGE one the text
    // width plus 16dp.
    val horizontalPadding = if (angiTagSize == AngiTagSize.SMALL) 6.dp else 8.dp
    val iconSize = 16.dp
    // Gap between an icon and the text: 4dp for SMALL and 8dp for LARGE, used on whichever side
    // has an icon.
    val iconInnerPadding = if (angiTagSize == AngiTagSize.SMALL) 4.dp else 8.dp
    // The background is on the outer Box, so it covers the Row's padding as well as its content.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(color = colorResource(id = angiTagPriority.backgroundColor))
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(height)
                .padding(
                    start = horizontalPadding,
                    top = 2.dp,
                    end = horizontalPadding,
                    bottom = 2.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon always comes from the priority; callers can only switch it on or
            // off.
            if (hasLeftIcon) {
                Image(
                    painter = painterResource(id = angiTagPriority.icon),
                    contentDescription = "left icon",
                    modifier = Modifier.size(iconSize),
                    colorFilter = ColorFilter.tint(colorResource(id = angiTagPriority.textColor))
                )
                Spacer(Modifier.width(iconInnerPadding))
            }

            if (angiTagSize == AngiTagSize.SMALL) {
                TagXXS(
                    text = message,
                    color = angiTagPriority.textColor
                )
            } else {
                TagXS(
                    text = message,
                    color = angiTagPriority.textColor
                )
            }

            // A null rightIcon leaves out both the spacer and the image. This image has no size
            // modifier, so it draws at the drawable's own size rather than at 16dp.
            rightIcon?.let {
                Spacer(Modifier.width(iconInnerPadding))
                // Only this image reacts to taps, and the default onRightIconClick does nothing.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "right icon",
                    modifier = Modifier.clickable { onRightIconClick() },
                    colorFilter = ColorFilter.tint(colorResource(id = angiTagPriority.textColor))
                )
            }
        }
    }
}
