package com.belnomex.ui.compose.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnomex.ui.R
import com.belnomex.ui.compose.noRippleClickable
import com.belnomex.ui.compose.buttons.SecondaryNeutralButton
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.typography.BodyBase
import com.belnomex.ui.compose.typography.Headline3XL

/**
 * Primarily serves to display brief messages that will require the user to dismiss.
 *
 * @param titleText String that defines the title of the Alert modal
 * @param message Text that displays any informative message of the Alert modal
 * @param positiveButtonText String that will appear on the primary button of the Alert Modal.
 * @param negativeButtonText String that will appear on the secondary button of the Alert Modal.
 * @param showCloseIcon Boolean that determines whether the X icon appears at the top of the Alert modal
 * @param horizontalButtons Boolean that determines whether the buttons are laid out side by side or stacked vertically
 * @param checkboxText String that will appear to the right of the checkbox of the Alert Modal.
 * @param view Composable that is displayed above the title
 * @param onPositiveTapped action to execute when the positive button is tapped/clicked
 * @param onCloseTapped action to execute when the close icon is tapped/clicked
 * @param onNegativeTapped action to execute when the secondary button is tapped/clicked
 * @param onCheckedChange action to execute when the checkbox is tapped/clicked
 */
@Composable
fun AlertModalCompose(
    titleText: String,
    message: AnnotatedString? = null,
    positiveButtonText: String,
    negativeButtonText: String? = "",
    showCloseIcon: Boolean = true,
    horizontalButtons: Boolean = false,
    checkboxText: String? = "",
    view: (@Composable () -> Unit)? = null,
    onPositiveTapped: () -> Unit,
    onCloseTapped: () -> Unit,
    onNegativeTapped: () -> Unit,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // Checkbox state lives only here and starts unchecked each time the modal enters composition.
    // Callers cannot preset it and only hear changes through onCheckedChange.
    val checkedState = remember { mutableStateOf(false) }

    // The close icon already carries 28dp top padding, so with the icon shown the view sits 8dp
    // below it. Without the icon, the 28dp gap comes from this value instead.
    val imageSpacing = if (showCloseIcon) 8.dp else 28.dp
    // Title top gap is 32dp only when nothing is above it (no close icon and no view). Otherwise
    // it is 16dp below the icon or view.
    val rewardsComposeSpacer = if (!showCloseIcon && view == null) 32.dp else 16.dp

    // onDismissRequest is a no-op, so back presses and taps outside the dialog never close it. The
    // only ways out are the buttons and the close icon. usePlatformDefaultWidth = false lets the
    // Surface fill the screen width minus its 32dp padding instead of the platform's narrower
    // dialog width.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Surface orchestrates the visual appearance of the content within the Composable that called it
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp)
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.medium,
        ) {
            // Background for the entire modal
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // The column's End alignment places the icon at the right edge. The other children
                // fill the width, so the alignment does not move them.
                if (showCloseIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "Close icon",
                        modifier = Modifier
                            .padding(top = 28.dp)
                            .noRippleClickable {
                                onCloseTapped.invoke()
                            },
                    )
                }
                if (view != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = imageSpacing),
                    ) {
                        view.invoke()
                    }
                }

                Headline3XL(
                    titleText,
                    modifier = Modifier
                        .padding(top = rewardsComposeSpacer)
                        .fillMaxWidth(),
                )
                // With no message, the title is followed directly by the checkbox or by the
                // buttons' own 20dp top padding.
                if (message != null) {
                    BodyBase(
                        message,
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 20.dp)
                            .fillMaxWidth(),
                    )
                }

                // Null or empty text hides the whole checkbox row, and the default "" means no
                // checkbox.
                if (!checkboxText.isNullOrEmpty()) {
                    // Paired with indication = null below, so tapping the row shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = checkedState.value,
                                interactionSource = interactionSource,
                                indication = null,
                                role = Role.Checkbox,
                                onValueChange = { checked ->
                                    checkedState.value = checked
                                    onCheckedChange?.invoke(checked)
                                },
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onCheckedChange = null leaves the Checkbox without its own click
                        // handling. The Row's toggleable handles taps anywhere on the row and
                        // exposes a single Checkbox-role node.
                        Checkbox(
                            checked = checkedState.value,
                            onCheckedChange = null,
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(id = R.color.blue_400),
                                uncheckedColor = colorResource(id = R.color.blue_400),
                                checkmarkColor = Color.White,
                            ),
                        )
                        BodyBase(
                            checkboxText,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxWidth(),
                        )
                    }
                }

                if (horizontalButtons) {
                    HorizontalButtonAlignment(
                        positiveButtonText,
                        negativeButtonText,
                        onPositiveTapped,
                        onNegativeTapped,
                    )
                } else {
                    VerticalButtonAlignment(
                        positiveButtonText,
                        negativeButtonText,
                        onPositiveTapped,
                        onNegativeTapped,
                    )
                }
                // The column pads only horizontally, so this spacer supplies the 32dp bottom
                // margin.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

@Composable
private fun HorizontalButtonAlignment(
    primaryButtonText: String,
    secondaryButtonText: String?,
    onPrimaryButtonTapped: () -> Unit,
    onSecondaryButtonTapped: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(top = 20.dp),
    ) {
        // Without secondary text, the spacer is skipped too, and the primary button's weight makes
        // it span the full row.
        if (!secondaryButtonText.isNullOrEmpty()) {
            SecondaryNeutralButton(
                secondaryButtonText,
                modifier = Modifier.weight(1f),
                onClick = {
                    onSecondaryButtonTapped.invoke()
                },
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        // In the horizontal layout the primary button sits to the right of the secondary one,
        // while the vertical layout puts it on top.
        PrimaryButton(
            primaryButtonText,
            modifier = Modifier.weight(1f),
            onClick = {
                onPrimaryButtonTapped.invoke()
            },
        )
    }
}

@Composable
private fun VerticalButtonAlignment(
    primaryButtonText: String,
    secondaryButtonText: String?,
    onPrimaryButtonTapped: () -> Unit,
    onSecondaryButtonTapped: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 20.dp),
    ) {
        PrimaryButton(
            primaryButtonText,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onPrimaryButtonTapped.invoke()
            },
        )

        // The 12dp gap is added only together with the secondary button, so a lone primary button
        // has no trailing space.
        if (!secondaryButtonText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            SecondaryNeutralButton(
                secondaryButtonText,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onSecondaryButtonTapped.invoke()
                },
            )
        }
    }
}
