package com.norrino.pros.profile.credentials

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast

// Dark error toast shown for the given data; the callback is forwarded to the data.
internal val errorToastContent: @Composable (SnackbarData) -> Unit = { data ->
    AngiToast(
        Modifier,
        AngiToastType.ERROR,
        AngiToastStyle.DARK,
        data,
        { data.a() }
    )
}
