/*
 * Shows a bottom sheet offering to send a payment request by SMS. Both button taps and the sheet's
 * dismissal go straight to the injected event handler, so the view holds no logic of its own. A
 * back press dismisses the sheet.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.smsrequest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogAngiPaySmsRequestPaymentBinding
import javax.inject.Inject

class ANGIPaySmsRequestPaymentDialogView(
    context: Context, attrs: AttributeSet? = null
) : BottomSheetView(context, attrs), HandlesBack {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler : ANGIPaySmsRequestPaymentDialogViewEventHandler

    private val binding: DialogAngiPaySmsRequestPaymentBinding

    /**
     * The binding is inflated first, then injection runs before any listener can fire. That way
     * every click or dismiss callback finds eventHandler already set.
     */
    init {
        binding = DialogAngiPaySmsRequestPaymentBinding.inflate(LayoutInflater.from(context), this)

        DaggerService.getAppComponent(context).inject(this)

        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })

        binding.angiPaySmsRequestPaymentSendBtn.setOnClickListener {
            eventHandler.onSendSmsRequestPaymentBtnTapped()
        }

        binding.angiPaySmsRequestPaymentNotNowBtn.setOnClickListener {
            eventHandler.onNotNowBtnTapped()
        }
    }

    override val viewBinding: ViewBinding get() = binding

    /**
     * Returning true marks the back press as handled here. The sheet is dismissed instead of the
     * press being left unhandled.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()

        return true
    }
}
