package com.norrino.pros.ui.login

import androidx.fragment.app.Fragment

/** The requests whose alert dialogs answer the sign-in screen. */
enum class RequestKeys {
    SP_LOGIN_ERROR_DIALOG
}

/** The fragment-result key under which the alert dialog of [requestKey] answers. */
fun AlertDialogResult(requestKey: RequestKeys): String = "AlertDialogResult.${requestKey.name}"

/** An alert dialog's answer that asks for nothing more: the result is consumed. */
fun Fragment.defaultFragmentResultListener(requestKey: String) {
    childFragmentManager.clearFragmentResult(requestKey)
}
