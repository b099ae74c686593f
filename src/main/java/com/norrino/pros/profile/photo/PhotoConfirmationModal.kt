/*
 * Shows a full-height bottom sheet that previews the image at a given Uri and asks the user to
 * confirm or cancel it. PhotoConfirmationModal builds the layout, and its two buttons hand the
 * shared coroutine scope and sheet state to onConfirmClicked or onCancelClicked. Each of those
 * launches the animated hide, then on completion calls a helper that invokes the caller's
 * callbacks only if the sheet is no longer visible. The confirm path calls onDismissRequest before
 * onPositiveRequest, and the cancel path calls onDismissRequest alone.
 */
package com.norrino.pros.profile.photo

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.belnomex.ui.compose.buttons.PrimaryButton
import com.belnomex.ui.compose.buttons.SecondaryColorButton
import com.belnomex.ui.compose.typography.Headline3XL
import com.norrino.pros.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoConfirmationModal(uri: Uri?,
                           onDismissRequest: () -> Unit,
                           onPositiveRequest: () -> Unit) {

    // Skipping the partially expanded state makes the sheet open straight to full height, and
    // hide() goes directly to hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to the composition, and the button handlers use it to run the suspending
    // hide() call, which a plain click lambda cannot call directly.
    val scope = rememberCoroutineScope()

    // Swipes and outside taps reach onDismissRequest directly here, without passing through the
    // button helpers or their visibility check.
    ModalBottomSheet(
        modifier = Modifier.imePadding(),
        sheetState = sheetState,
        onDismissRequest = {
            onDismissRequest.invoke()
        },
    ) {
        Scaffold{ innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Headline3XL(
                    text = stringResource(R.string.profile_photo_confirmation_heading),
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp
                    )
                )
                // The weight gives the image whatever height is left between the heading and the
                // buttons, so the buttons stay on screen, and Fit scales the whole image into that
                // box without cropping.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uri)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Loaded image",
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                ) {
                    // Both buttons use weight 1f, so they split the row width equally once the
                    // 12dp spacer is taken out.
                    PrimaryButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.confirm),
                        onClick = {
                            onConfirmClicked(onDismissRequest, scope, sheetState, onPositiveRequest)
                        }
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    SecondaryColorButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.cancel),
                        onClick = {
                            onCancelClicked(scope, sheetState, onDismissRequest)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }

        }

    }

}

@OptIn(ExperimentalMaterial3Api::class)
private fun onConfirmClicked(
    onDismissRequest: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onPositiveRequest: () -> Unit
) {
    // The dismiss callback fires once the hide animation has finished, so callers see a dismiss
    // first and then, straight after it, the positive action.
    scope
        .launch {
            sheetState.hide()
        }
        .invokeOnCompletion {
            // The dismiss and positive calls are bundled into one lambda so that the visibility
            // check gates both of them together.
            onConfirmHidden(sheetState, {
                onDismissRequest.invoke()
                onPositiveRequest.invoke()
            }, it)
        }
}

// Runs the positive action only once the sheet has actually been hidden
@OptIn(ExperimentalMaterial3Api::class)
private fun onConfirmHidden(sheetState: SheetState, onPositiveRequest: () -> Unit, it: Throwable?) {
    // If hide() was cancelled, for example because the scope left the composition, the sheet may
    // still be visible, and then neither callback runs.
    if (!sheetState.isVisible) {
        onPositiveRequest.invoke()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun onCancelClicked(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismissRequest: () -> Unit
) {
    scope
        .launch {
            // hide() suspends until the hide animation ends or is cancelled, and
            // invokeOnCompletion runs in either case.
            sheetState.hide()
        }
        .invokeOnCompletion {
            onCancelHidden(sheetState, onDismissRequest, it)
        }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun onCancelHidden(sheetState: SheetState, onDismissRequest: () -> Unit, it: Throwable?) {
    // This uses the same visibility gate as the confirm path, so onDismissRequest runs only when
    // the sheet really ended up hidden.
    if (!sheetState.isVisible) {
        onDismissRequest.invoke()
    }
}
