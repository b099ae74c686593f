/*
 * Shows the success screen: it inflates its layout, gets its event handler from the app's Dagger
 * component, and forwards each button tap to that handler.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.databinding.ScreenAddBankAccountSuccessBinding
import javax.inject.Inject

class AddBankAccountSuccessView(
    context: Context,
    attr: AttributeSet?
) : RelativeLayout(context, attr) {

    /**
     * Passing this as the parent attaches the layout's views to this RelativeLayout during
     * construction.
     */
    private val binding = ScreenAddBankAccountSuccessBinding.inflate(LayoutInflater.from(context), this)
    private val requestPaymentButton = binding.addBankAccountSuccessRequestPaymentButton
    private val angiPayActivityButton = binding.addBankAccountSuccessAngiPayActivityButton

    @Inject
    lateinit var eventHandler: AddBankAccountSuccessViewEventHandler

    init {
        // Injection runs in init before any tap can occur, so eventHandler is set when a listener
        // reads it. Reading it unset would throw.
        DaggerService.getAppComponent(context).inject(this)
        requestPaymentButton.setOnClickListener { eventHandler.onRequestPaymentTapped() }
        angiPayActivityButton.setOnClickListener { eventHandler.onGoToAngiPayActivityTapped() }
    }

}
