/*
 * Shows a confirmation dialog with a cancel button and a discard button, and forwards each tap to
 * the injected event handler without acting on it here. The layout is inflated and attached to
 * this view while the properties are initialized, so both buttons exist before the constructor
 * body runs.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogAngiPayDiscardPaymentConfirmBinding
import javax.inject.Inject

class ANGIPayDiscardPaymentConfirmDialogView : FrameLayout {
	@Inject lateinit var store: Store<AppState, Any>
	@Inject lateinit var eventHandler: ANGIPayDiscardPaymentConfirmDialogViewEventHandler
	@Inject lateinit var analytics: ALAnalytics
	
	private val binding: DialogAngiPayDiscardPaymentConfirmBinding =
		DialogAngiPayDiscardPaymentConfirmBinding.inflate(LayoutInflater.from(this.context), this, true)

	private val cancelBtn: TextView = binding.angiPayDiscardPaymentCancelBtn
	private val discardBtn: TextView = binding.angiPayDiscardPaymentBtn

	/**
	 * Injection comes first in the body. The click lambdas read the lateinit eventHandler only
	 * when a button is tapped, which is after it is set.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		DaggerService.getAppComponent(context).inject(this)

		cancelBtn.setOnClickListener { eventHandler.onCancelBtnTapped() }
		discardBtn.setOnClickListener { eventHandler.onDiscardBtnTapped() }
	}
}
