/*
 * Supplies a reusable snackbar renderer that draws each snackbar as a dark, error-styled toast
 * from the shared UI toast component.
 */
package com.norrino.pros.profile.businessdetails

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast

internal object ProfileBusinessDetailsComposables {

    // Dark error toast; dismissing it is forwarded to the shown data
    val errorToast: @Composable (SnackbarData) -> Unit =
        { data: SnackbarData ->
            AngiToast(
                Modifier,
                AngiToastType.ERROR,
                AngiToastStyle.DARK,
                data,
                {
                    // Dismissing the snackbar data removes it from its host, so the host is free
                    // to show the next queued message.
                    data.dismiss()
                }
            )
        }
}
