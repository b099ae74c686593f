/*
 * Draws a selectable choice card: a white box with a border, a leading selection indicator and
 * optional title and subtitle text. ChoiceCard works out the border color from error and selected,
 * then hands the indicator to a square check box for Multi or a ringed dot for Single. Both
 * indicators depend only on the selected flag. The card keeps no state of its own: a tap reports
 * the current selected value, and the caller must pass the new value back in on the next
 * recomposition.
 */
package com.belnomex.ui.compose.choice

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.belnomex.ui.R
import com.belnomex.ui.components.ChoiceType
import com.belnomex.ui.compose.noRippleClickable
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.LinkBase

@Composable
fun ChoiceCard(
    modifier: Modifier,
    title: String = "",
    subtitle: String = "",
    selected: Boolean,
    error: Boolean = false,
    choiceType: ChoiceType,
    selectedListener: (Boolean) -> Unit,
) {
    // Error wins over selection: with error true the border is red_400 whatever selected is;
    // otherwise it is gray_500 when selected and gray_300 when not.
    val borderColor = if (error) {
        colorResource(R.color.red_400)
    } else {
        if (selected) {
            colorResource(R.color.gray_500)
        } else {
            colorResource(R.color.gray_300)
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .border(2.dp, borderColor, RoundedCornerShape(4.dp))
            .noRippleClickable {
                // The current value is passed, not its negation, so the listener decides how to
                // toggle; for example, tapping a selected card calls selectedListener(true).
                selectedListener(selected)
            }
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // The Row pads only horizontally, so this spacer and the matching one below give the
            // 24.dp vertical inset.
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Multi uses a square check box and Single a round radio-style dot; both are
                // 24.dp, so the text column lines up the same way in either mode.
                when (choiceType) {
                    ChoiceType.Multi -> ChoiceCardCheckIconComposable(selected)
                    ChoiceType.Single -> ChoiceCardCircleIconComposable(selected)
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column(horizontalAlignment = Alignment.Start) {
                    // An empty string skips the text entirely, so with both defaults only the
                    // indicator row remains.
                    if (title.isNotEmpty()) {
                        LinkBase(
                            title,
                            modifier = Modifier
                                .padding(top = 2.dp),
                            color = R.color.gray_500
                        )
                    }
                    if (subtitle.isNotEmpty()) {
                        // The top padding is 2.dp when there is no title, matching the title's own
                        // offset, and 4.dp below a title to separate the two lines.
                        BodyBase(
                            subtitle,
                            modifier = Modifier
                                .padding(top = if (title.isEmpty()) 2.dp else 4.dp)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun ChoiceCardCheckIconComposable(selected: Boolean) {
    val background = if (selected) {
        colorResource(R.color.blue_400)
    } else {
        colorResource(R.color.white)
    }
    val border = if (selected) {
        colorResource(R.color.blue_400)
    } else {
        colorResource(R.color.gray_300)
    }
    // The check is always tinted white and the unselected fill is also white, so the icon is
    // hidden by color rather than removed. The 2.dp padding leaves it a 20.dp area inside the
    // 24.dp box.
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(background, RoundedCornerShape(4.dp))
            .border(2.dp, border, RoundedCornerShape(4.dp))
            .padding(2.dp), contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Check",
            tint = Color.White
        )
    }
}

@Composable
private fun ChoiceCardCircleIconComposable(selected: Boolean) {
    val border = if (selected) {
        colorResource(R.color.blue_400)
    } else {
        colorResource(R.color.gray_300)
    }
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(colorResource(R.color.white), CircleShape)
            .border(2.dp, border, CircleShape)
            .padding(6.dp), contentAlignment = Alignment.Center
    ) {
        val background = if (selected) {
            colorResource(R.color.blue_400)
        } else {
            colorResource(R.color.white)
        }
        // The 6.dp padding of the parent limits this 24.dp request to a 12.dp dot. When
        // unselected, the dot is white on white, so only the ring shows.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(background, shape = CircleShape)
        )
    }
}
