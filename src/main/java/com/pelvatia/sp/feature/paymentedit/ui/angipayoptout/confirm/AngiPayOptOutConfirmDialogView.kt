/*
 * A dialog view that inflates its layout into itself and forwards its two button taps to an
 * injected event handler: cancel goes to onNoBtnTapped and confirm goes to onYesBtnTapped.
 * Injection runs in init before the listeners are set, so eventHandler is ready before any tap can
 * reach it.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogAngiPayOptOutConfirmBinding
import javax.inject.Inject

class AngiPayOptOutConfirmDialogView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: AngiPayOptOutConfirmDialogViewEventHandler

    /**
     * This initializer is declared above the init block, so it runs first; the layout is inflated
     * and attached to this frame before the listeners below look up its buttons.
     */
    private val dialogBinding : DialogAngiPayOptOutConfirmBinding = DialogAngiPayOptOutConfirmBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        DaggerService.getAppComponent(context).inject(this)

        dialogBinding.angiPayOptOutConfirmCancelBtn.setOnClickListener {
            eventHandler.onNoBtnTapped()
        }
        dialogBinding.angiPayOptOutConfirmBtn.setOnClickListener {
            eventHandler.onYesBtnTapped()
        }
    }
}
