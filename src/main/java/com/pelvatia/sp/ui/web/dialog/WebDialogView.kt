/*
 * Shows a store-driven URL in a web view inside a bottom sheet. Once attached, it maps the store's
 * webDialogState to WebDialogViewModel, applies the JavaScript setting and then loads the URL. The
 * close button and the back press both dismiss the sheet. The dismiss listener passes the
 * dismissal to eventHandler.
 */
package com.pelvatia.sp.ui.web.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogWebBinding

import javax.inject.Inject

class WebDialogView(context: Context, attr: AttributeSet?) : BottomSheetView(context, attr), HandlesBack {
    /**
     * Declared before init, so the binding exists when the close button listener is attached.
     */
    internal val dialogBinding = DialogWebBinding.inflate(LayoutInflater.from(context), this)

    init {
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        dialogBinding.webDialogCloseBtn.setOnClickListener {
            dismissBottomSheet()
        }
    }

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: WebDialogViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    override val viewBinding: ViewBinding
        get() = dialogBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        reduxBindToState(store, { WebDialogViewModel(it.webDialogState.url, it.webDialogState.javascript) }) { model ->
            val web = dialogBinding.dialogWebview
            dialogBinding.dialogWebview.settings.apply {
                // The setting is written only when it differs, so a repeated emission leaves it
                // untouched.
                if (javaScriptEnabled != model.javascript) {
                    javaScriptEnabled = model.javascript
                }
            }
            web.webViewClient = WebDialogWebViewClient(this)
            // Loads only when the URL differs from the page already shown, which avoids reloading
            // it on a repeated emission.
            if (dialogBinding.dialogWebview.url != model.url) {
                dialogBinding.dialogWebview.loadUrl(model.url)
            }
        }
    }

    /**
     * Dismisses the sheet and returns true, so the back press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }
}
