/*
 * Each lambda is a val in an object, so it is created once when the object initializes and then
 * reused by every caller.
 */
package com.norrino.pros.connectednumbers.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast
import com.belnomex.ui.compose.typography.BodyS
import com.norrino.compose.Divider
import com.norrino.sharedcomponents.R

/**
 * Composable lambdas used by the connected numbers list: the success toast,
 * the list heading and the divider below it.
 */
internal object ComposableSingletonsConnectedNumbersList {
    /**
     * Receives each SnackbarData to show; the trailing callback calls dismiss() on that same data,
     * so closing the toast also ends the snackbar.
     */
    val toastLambda: @Composable (SnackbarData) -> Unit = { data ->
        AngiToast(
            Modifier,
            AngiToastType.SUCCESS,
            AngiToastStyle.DARK,
            data,
            { data.dismiss() }
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed as a lazy list item's content; the heading
     * text is inset 24dp on each side.
     */
    val headingLambda: @Composable LazyItemScope.() -> Unit = {
        BodyS(
            stringResource(R.string.connected_numbers_heading_text),
            Modifier.padding(horizontal = 24.dp)
        )
    }

    /**
     * Also item content; the top padding leaves a 16dp gap above the divider.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(Modifier.padding(top = 16.dp))
    }
}
