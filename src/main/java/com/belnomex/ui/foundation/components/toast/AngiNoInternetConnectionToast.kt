/*
 * Builds a bottom bar telling the user there is no internet connection. make finds a host with
 * findSuitableParent, inflates the layout against it without attaching, and passes the root as
 * both content and content callback. It then binds a fixed alert icon, message and dismiss label.
 * The init block clears the bar's own background and padding so the inflated layout alone sets the
 * look.
 */
package com.belnomex.ui.foundation.components.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belnomex.ui.foundation.R
import com.belnomex.ui.foundation.databinding.ViewNoInternetToastBinding
import com.google.android.material.snackbar.BaseTransientBottomBar

class AngiNoInternetConnectionToast
/**
 * Private, so callers get a fully bound bar only through make.
 */
private constructor(
    parent: ViewGroup,
    content: View,
    callback: com.google.android.material.snackbar.ContentViewCallback
) :
    BaseTransientBottomBar<AngiNoInternetConnectionToast>(parent, content, callback) {

    companion object {
        fun make(
            view: View
        ): AngiNoInternetConnectionToast {
            val parent = view.findSuitableParent()
            val noInternetToastView = ViewNoInternetToastBinding
                .inflate(LayoutInflater.from(view.context), parent, false).root
            // Created before bind so the dismiss lambda can capture this instance.
            val toast = AngiNoInternetConnectionToast(parent, noInternetToastView, noInternetToastView)
            noInternetToastView.bind(
                iconResId = R.drawable.ic_alert,
                text = noInternetToastView.resources.getString(R.string.toast_no_internet_message),
                actionText = noInternetToastView.resources.getString(R.string.dismiss),
                onDismissTapped = {
                    if (toast.isShown) {
                        toast.dismiss()
                    }
                },
            )
            return toast
        }
    }

    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                /* context = */ view.context,
                /* id = */ android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }
}
