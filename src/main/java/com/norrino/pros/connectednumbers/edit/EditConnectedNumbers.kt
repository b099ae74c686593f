package com.norrino.pros.connectednumbers.edit

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast

/**
 * Every toast built here is an error toast in dark style; dismissing it passes the same data to
 * onToastDismiss.
 */
fun getToastLambda(): @Composable (SnackbarData) -> Unit =
    { data ->
        AngiToast(
            modifier = Modifier,
            type = AngiToastType.ERROR,
            style = AngiToastStyle.DARK,
            model = data,
            onDismissRequest = { onToastDismiss(data) },
        )
    }

fun onToastDismiss(toastState: SnackbarData){
        toastState.dismiss()
}
