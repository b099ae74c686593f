package com.belnomex.ui.compose.insight

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnomex.ui.R

/**
 * Wrapper that helps map messages to proper insight view types
 *
 * @param style type of InsightView
 * @param showIcon true if showing a corresponding icon (true by default)
 * @param message insight view text
 * @param accentColor UI customization for Insight Card: accent color of button action text and chevron icon
 * @param actionText UI customization for Insight Card: action button text
 * @param showChevron UI customization for Insight Card: flag that determines visibility of chevron icon on the right of button action text
 * @param onAction optional block to be executed when the action text is clicked (only shown if actionText != null)
 */

@Composable
fun InsightView(
    style: InsightViewType,
    showIcon: Boolean = true,
    message: AnnotatedString,
    accentColor: Color = colorResource(id = R.color.blue_400),
    actionText: String? = null,
    showChevron: Boolean = false,
    onAction: () -> Unit = {}
) {
    // The message and icon colors come from the style, so the Black contentColor does not decide
    // their color.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(style.backgroundColor),
            contentColor = Color.Black
        )
    ) {
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leaving out the icon keeps the message's 18dp start padding, so the text still sits
            // inset from the card edge.
            if (showIcon) {
                // The icon is tinted with the style's text color so it matches the message.
                Image(
                    painter = painterResource(style.icon),
                    contentDescription = "Icon",
                    modifier = Modifier.padding(start = 18.dp),
                    colorFilter = ColorFilter.tint(colorResource(style.textColor))
                )
            }
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Bottom padding is left off when an action row follows, because that row adds its
                // own 16dp bottom. Either way the card keeps 16dp above the message and 16dp below
                // its last row.
                val padding = if (actionText != null) Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp)
                else Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp, bottom = 16.dp)
                Text(
                    text = message,
                    modifier = padding,
                    style = TextStyle(
                        color = colorResource(id = style.textColor),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.national_2_regular))
                    )
                )
                // With a null actionText no action row is drawn, so onAction is never called and
                // showChevron has no effect.
                actionText?.let {

                    // Padding comes before clickable, so only the text and chevron respond to
                    // taps, not the 18dp/24dp margins around them.
                    Row(
                        modifier = Modifier
                            .padding(start = 18.dp, end = 24.dp, top = 8.dp, bottom = 16.dp)
                            .clickable { onAction() }
                    ) {
                        Text(
                            text = actionText,
                            style = TextStyle(
                                color = accentColor,
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.national_2_medium))
                            ),
                        )
                        if (showChevron) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_chevron_r_16),
                                contentDescription = "chevron",
                                modifier = Modifier.padding(start = 6.dp, top = 2.5.dp),
                                colorFilter = ColorFilter.tint(accentColor)
                            )
                        }
                    }
                }
            }
        }
    }
}
