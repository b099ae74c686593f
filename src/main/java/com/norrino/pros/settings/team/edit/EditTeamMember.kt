package com.norrino.pros.settings.team.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.compose.toast.AngiToast
import com.norrino.pros.R

/**
 * Passes the same SnackbarData to dismissToast, so closing the toast dismisses the snackbar entry
 * that produced it.
 */
val toastLambda: @Composable (SnackbarData) -> Unit = {
    AngiToast(modifier = Modifier, message = it, toastType = AngiToastType.ERROR, toastStyle = AngiToastStyle.DARK, onToastDismissed = { dismissToast(it) })
}

val removeUserDescLambda: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.edit_team_member_remove_user_desc))
}

/**
 * The RowScope receiver lets this be passed where row-scoped content lambdas are expected, such as
 * button content slots.
 */
val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel))
}

val removeButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.remove))
}

private fun dismissToast(data: SnackbarData) {
    data.a()
}
