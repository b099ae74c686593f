/*
 * Composable pieces for a self-service service-area screen: a lead-fee note, a help banner with a
 * call link, and an expandable city card that lists zip codes with checkboxes, a select-all row
 * and a remove action. None of these composables keeps selection or expansion state itself; only
 * animation values are held locally. Inside the city card, each click passes the view object back
 * to a callback stored on that same object (onExpandClick, onSelectAllClick, onZipClick,
 * onRemoveLocationClick). The caller must therefore supply objects with updated flags before the
 * card can change. ServiceAreaCompose nests SelectAllItem, ZipCodeCompose and RemoveLocation, and
 * both checkbox rows draw their box through SelfServiceCheckBox.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.BodyS
import com.belnomex.ui.compose.typography.BodyXS
import com.belnomex.ui.compose.typography.HeadlineBase
import com.belnomex.ui.compose.typography.HeadlineXL
import com.belnomex.ui.compose.typography.LinkBase
import com.norrino.pros.R
import com.norrino.pros.utilities.composextensions.noRippleClickable

/**
 * Takes no input and has no click handling; it only lays out one string resource with fixed
 * padding.
 */
@Composable
fun LeadFeeItem() {
    BodyXS(
        stringResource(id = R.string.self_service_lead_fee),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
    )
}

@Composable
fun NeedHelpItem(onCallClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = com.belnomex.ui.R.color.green_100)
            )
            .padding(24.dp)
    ) {
        // With SpaceBetween and two children, the icon sits at the start and the headline at the
        // far end, and the 10dp start padding keeps a minimum gap when the title is long.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_support_24), "support icon")
            HeadlineXL(
                stringResource(id = R.string.self_service_need_more_help_title),
                modifier = Modifier.padding(start = 10.dp)
            )
        }
        BodyBase(
            stringResource(id = R.string.self_service_need_more_help_body),
            modifier = Modifier.padding(top = 16.dp)
        )
        // The test tag lets UI tests find the phone link; tapping it only invokes onCallClick, so
        // any dialing is left to the caller.
        LinkBase(
            text = stringResource(id = R.string.self_service_need_more_help_phone_number),
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("on_call_tag")
                .noRippleClickable { onCallClick() })
    }
}

@Composable
fun RemoveLocation(callback: () -> Unit) {
    // The click handler is on the whole row, so tapping the icon, the label or the empty space all
    // fire the callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .noRippleClickable {
                callback()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_trashcan),
            "remove location icon",
            colorFilter = ColorFilter.tint(colorResource(id = com.belnomex.ui.R.color.blue_400))
        )
        // weight(1f) gives the label all width left after the icon.
        LinkBase(
            "Remove location",
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        )
    }
}

@Composable
fun SelectAllItem(cityViewObject: CityViewObject) {
    // Both ALL_SELECTED and PARTIALLY_SELECTED count as checked, so the box is filled blue in
    // either case; any other state leaves it white with the content hidden.
    val isChecked =
        cityViewObject.checkBoxState == CheckBoxSelection.ALL_SELECTED || cityViewObject.checkBoxState == CheckBoxSelection.PARTIALLY_SELECTED
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelfServiceCheckBox(
            contentIcon = {
                if (cityViewObject.checkBoxState == CheckBoxSelection.ALL_SELECTED)
                    Icon(
                        Icons.Default.Check,
                        "",
                        tint = colorResource(id = com.belnomex.ui.R.color.white),
                    )
                else
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(.7f)
                            .height(1.dp)
                            .background(Color.White, shape = RoundedCornerShape(16.dp)),
                    )
            },
            selected = isChecked,
            onClick = {
                cityViewObject.onSelectAllClick(cityViewObject)
            }
        )
        LinkBase(
            stringResource(R.string.self_service_item_select_all),
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            color = com.belnomex.ui.R.color.gray_500
        )
    }
}

@Composable
fun SelfServiceCheckBox(contentIcon: @Composable () -> Unit, selected: Boolean, onClick: () -> Unit) {
    // Only the fill animates between blue and white; the stroke color below switches at once when
    // selected changes.
    val fillColor = animateColorAsState(
        if (selected) colorResource(id = com.belnomex.ui.R.color.blue_400) else colorResource(
            id = com.belnomex.ui.R.color.white
        )
    )
    val strokeColor = if (selected) colorResource(id = com.belnomex.ui.R.color.blue_400) else colorResource(id= com.belnomex.ui.R.color.gray_300)
    Box(
        modifier = Modifier
            .size(22.dp)
            .background(fillColor.value, shape = RoundedCornerShape(size = 4.dp))
            .border(2.dp, strokeColor, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp)
            .noRippleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Content shows only while selected is true, growing from the left over 200ms and leaving
        // with the default fade.
        AnimatedVisibility(
            visible = selected,
            enter = expandHorizontally(
                tween(
                    durationMillis = 200
                ),
                expandFrom = Alignment.Start
            ),
            exit = fadeOut()
        ) {
            contentIcon()
        }
    }
}

@Composable
fun ServiceAreaCompose(mainViewObject: CityViewObject) {
    // Turns the arrow 180 degrees over 300ms, so it points up while the card is expanded.
    val rotationState by animateFloatAsState(
        targetValue = if (mainViewObject.isExpanded) 180f else 0f,
        animationSpec = tween(300)
    )
    // The first padding is outside the border and forms a white margin around the card; the second
    // padding is inside the border. The border is darker (gray_400) while expanded and lighter
    // (gray_200) while collapsed.
    Column(
        Modifier
            .background(
                Color.White
            )
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .border(
                1.dp, if (mainViewObject.isExpanded)  (colorResource(id = com.belnomex.ui.R.color.gray_400))
                else colorResource(id = com.belnomex.ui.R.color.gray_200), shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // Only this header row toggles expansion, so clicks on the zip rows below never collapse
        // the card.
        Row(
            modifier = Modifier
                .noRippleClickable {
                    mainViewObject.onExpandClick(mainViewObject)
                }.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // The title joins the two fields, for example name "Austin" with stateAbbreviation
                // "TX" gives "Austin, TX".
                HeadlineBase(
                    mainViewObject.name + ", " + mainViewObject.stateAbbreviation,
                    Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(4.dp))
                BodyS(mainViewObject.selectedZips, Modifier.fillMaxWidth())
            }
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                "Expand/Collapse", Modifier.rotate(rotationState)
            )
        }
        AnimatedVisibility(
            visible = mainViewObject.isExpanded,
            enter = expandVertically(tween(250)),
            exit = shrinkVertically(tween(250))
        ){
            Column() {
                // all returns true for an empty list, so a city with no zip codes also shows the
                // hint, as does one where every zip is unchecked.
                val noZipsSelected = mainViewObject.zipCodes.all { !it.isChecked }
                // This nested visibility has no specs, so the hint uses the default enter and exit
                // animations, separate from the card's 250ms expand and shrink.
                AnimatedVisibility(
                    visible = noZipsSelected,
                    content = {
                        Row(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .fillMaxWidth()
                                .background(
                                    colorResource(id = com.belnomex.ui.R.color.blue_100),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(16.dp)
                        ) {
                            HeadlineBase(
                                stringResource(
                                    id = R.string.self_service_area_hint
                                )
                            )
                        }
                    })
                // Order inside the expanded card: optional hint, then select-all, then one row per
                // zip in list order, then the remove action last.
                SelectAllItem(mainViewObject)
                mainViewObject.zipCodes.forEach {
                    ZipCodeCompose(it)
                }
                // The whole city object goes to its remove callback, so the caller decides which
                // city to drop.
                RemoveLocation {
                    mainViewObject.onRemoveLocationClick(mainViewObject)
                }
            }
        }
    }
}

@Composable
fun ZipCodeCompose(zipCode: ZipCodeViewObject) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content lambda is empty, so a zip's selected state shows only through the animated
        // blue fill and the stroke color, with no check mark.
        SelfServiceCheckBox(
            contentIcon = {},
            selected = zipCode.isChecked,
            onClick = {
                zipCode.onZipClick(zipCode)
            }
        )
        BodyBase(
            zipCode.zipcode.toString(),
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        )
    }
}
