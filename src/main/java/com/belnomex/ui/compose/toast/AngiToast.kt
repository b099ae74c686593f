/*
 * Draws a snackbar message as a rounded card holding a single colored row: an optional icon for
 * the toast type, the message text, and a trailing action. Colors come from the given style,
 * except that NO_INTERNET_CONNECTION and RETRY always use fixed gray and white. Those two types
 * end with a text label after a divider, and every other type ends with a close icon; all three
 * actions call the same onDismiss.
 */
package com.belnomex.ui.compose.toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.R
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.noRippleClickable
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.HeadlineBase

/**
 * Preconditions: type must not be null, and style must not be null unless type is
 * NO_INTERNET_CONNECTION or RETRY, because both are unwrapped with !! and a null throws during
 * composition.
 */
@Composable
fun AngiToast(
    modifier: Modifier,
    type: AngiToastType? = AngiToastType.SUCCESS,
    style: AngiToastStyle? = AngiToastStyle.LIGHT,
    snackBarData: SnackbarData,
    onDismiss: () -> Unit,
) = Card(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 24.dp, vertical = 16.dp),
    shape = RoundedCornerShape(10.dp),
    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
) {
    // Connection and retry toasts use fixed colors regardless of the style
    val bgInternetToast = R.color.gray_500
    val fgInternetToast = R.color.white
    // The two-element list is destructured into background and foreground ids; for example, a
    // RETRY toast yields gray_500 and white whatever style is passed.
    val (bgColorResId, fgColorResId) = if (type == AngiToastType.NO_INTERNET_CONNECTION
        || type == AngiToastType.RETRY
    ) listOf(bgInternetToast, fgInternetToast) else listOf(
        style!!.backgroundColorResId, style.foregroundColorResId
    )

    // The IntrinsicSize.Min height sizes the row to its tallest child, so the full-height
    // VerticalDivider stretches only to that height instead of expanding without bound.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(colorResource(bgColorResId))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the type has no icon resource, no image is drawn and the text starts at the row's
        // padding.
        type!!.iconResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "Icon",
            )
        }

        // weight(1f) gives the message all leftover width, which pushes the action to the row's
        // end edge.
        HeadlineBase(
            snackBarData.visuals.message,
            Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            fgColorResId,
        )

        if (type == AngiToastType.NO_INTERNET_CONNECTION) {
            VerticalDivider(modifier = Modifier.width(1.dp))
            // The label text is always white, matching the fixed gray background of this type, and
            // a tap calls onDismiss without a ripple.
            BodyS(
                "Dismiss",
                Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 8.dp, bottom = 24.dp)
                    .noRippleClickable(onClick = onDismiss),
                R.color.white
            )
        } else if (type == AngiToastType.RETRY) {
            VerticalDivider(modifier = Modifier.width(1.dp))
            // The Retry label calls the same onDismiss callback as the Dismiss label.
            BodyS(
                "Retry",
                Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 8.dp, bottom = 24.dp)
                    .noRippleClickable(onClick = onDismiss),
                R.color.white
            )
        } else {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.padding(vertical = 8.dp),
            ) {
                // The close icon takes the foreground color so it stays readable against the
                // style's background.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Dismiss",
                    tint = colorResource(fgColorResId),
                )
            }
        }
    }
}
