/*
 * Builds a bottom bar with a heading, optional body, type icon and light or dark colors. make
 * finds a host with findSuitableParent, inflates the layout against it without attaching, and
 * passes the root as both content and content callback. It then binds the type and style values
 * into it. The init block makes the bar's own frame transparent and unpadded so only the bound
 * layout shows.
 */
package com.belnomex.ui.foundation.components.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belnomex.ui.foundation.databinding.ViewToastBinding
import com.google.android.material.snackbar.BaseTransientBottomBar

class AngiToast
private constructor(
    parent: ViewGroup,
    content: View,
    callback: com.google.android.material.snackbar.ContentViewCallback
) :
    BaseTransientBottomBar<AngiToast>(parent, content, callback) {

    companion object {
        /**
         * Defaults give a SUCCESS icon on the LIGHT style; a null or blank bodyText hides the body
         * row.
         */
        fun make(
            view: View,
            headingText: String,
            bodyText: String? = null,
            toastType: AngiToastType = AngiToastType.SUCCESS,
            toastStyle: AngiToastStyle = AngiToastStyle.LIGHT
        ): AngiToast {
            val parent = view.findSuitableParent()
            val customToastView = ViewToastBinding
                .inflate(LayoutInflater.from(view.context), parent, false).root
            // Built before bind so the close lambda can capture it.
            val toast = AngiToast(parent, customToastView, customToastView)

            customToastView.bind(
                icon = toastType.iconResId,
                heading = headingText,
                body = bodyText,
                backgroundColorResId = toastStyle.backgroundColorResId,
                foregroundColorResId = toastStyle.foregroundColorResId,
                onCloseTapped = {
                    if (toast.isShown) {
                        toast.dismiss()
                    }
                }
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
