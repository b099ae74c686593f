/*
 * Shows a bottom sheet of seven payment-type options and highlights the one currently selected in
 * the store's state. While attached, the view subscribes to state, maps it to the selected option
 * text through toViewModel, and applies it in render. Tapping an option sends that option's
 * displayed text to the event handler; it does not change the highlight directly. The close button
 * and the back key both dismiss the sheet, and the dismiss listener then reports the dismissal to
 * the handler. Selection is matched by comparing strings between the map keys and the text held in
 * state.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogAngiPayPaymentTypeEditBinding
import javax.inject.Inject
import org.jetbrains.annotations.TestOnly
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ANGIPayPaymentTypeEditDialogView(
	context: Context,
	attrs: AttributeSet? = null
) : BottomSheetView(context, attrs), HandlesBack {
	@Inject
	lateinit var store: Store<AppState, Any>

	@Inject
	lateinit var eventHandler: ANGIPayPaymentTypeEditDialogViewEventHandler

	@Inject
	lateinit var analytics: ALAnalytics

	private val binding: DialogAngiPayPaymentTypeEditBinding =
		DialogAngiPayPaymentTypeEditBinding.inflate(LayoutInflater.from(this.context), this)

	override val viewBinding: ViewBinding get() = binding

	/**
	 * Keys are localized resource strings, and render compares them with the state's selection
	 * text. A selection that equals none of these keys leaves every option unhighlighted.
	 */
	private val paymentTypeOptionUiMap: Map<String, PaymentTypeOptionUi> = with(binding) {
		mapOf(
			resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_trip_charge) to PaymentTypeOptionUi(
				angiPayPaymentTypeEditOptionTripChargeContainer,
				angiPayPaymentTypeEditOptionTripCharge,
				angiPayPaymentTypeEditOptionTripChargeIcon
			),
			resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_estimate_fee) to PaymentTypeOptionUi(
				angiPayPaymentTypeEditOptionEstimateFeeContainer,
				angiPayPaymentTypeEditOptionEstimateFee,
				angiPayPaymentTypeEditOptionEstimateFeeIcon
			),
			resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_down_init_payment) to PaymentTypeOptionUi(
				angiPayPaymentTypeEditOptionDownInitPaymentContainer,
				angiPayPaymentTypeEditOptionDownInitPayment,
				angiPayPaymentTypeEditOptionDownInitPaymentIcon
			),
			resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_partial_payment) to PaymentTypeOptionUi(
				angiPayPaymentTypeEditOptionPartialPaymentContainer,
				angiPayPaymentTypeEditOptionPartialPayment,
				angiPayPaymentTypeEditOptionPartialPaymentIcon
			),
			resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_final_total_payment) to PaymentTypeOptionUi(
				angiPayPaymentTypeEditOptionFinalTotalPaymentContainer,
				angiPayPaymentTypeEditOptionFinalTotalPayment,
				angiPayPaymentTypeEditOptionFinalTotalPaymentIcon
			),
			resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_recurring_payment) to PaymentTypeOptionUi(
				angiPayPaymentTypeEditOptionRecurringPaymentContainer,
				angiPayPaymentTypeEditOptionRecurringPayment,
				angiPayPaymentTypeEditOptionRecurringPaymentIcon
			),
			resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_other) to PaymentTypeOptionUi(
				angiPayPaymentTypeEditOptionOtherContainer,
				angiPayPaymentTypeEditOptionOther,
				angiPayPaymentTypeEditOptionOtherIcon
			)
		)
	}

	/**
	 * Holds the store subscription. It is added on each attach and cleared on each detach.
	 */
	private val compSub = CompositeSubscription()

	/**
	 * Both colors are resolved once, when the view is built, and reused on every render.
	 */
	private val optionSelectedTextColor = ContextCompat.getColor(context, R.color.info_blue)
	private val optionUnselectedTextColor = ContextCompat.getColor(context, R.color.text_dark)

	init {
		// Kotlin runs property initializers and init blocks in declaration order, so the binding
		// and option map already exist here.
		DaggerService.getAppComponent(context).inject(this)

		// Any dismissal path, whether the close button, back press or the sheet's own dismissal,
		// reaches the handler through this listener.
		setOnDismissListener(object : BottomSheetView.OnDismissListener {
			override fun onDismiss() {
				eventHandler.onDismiss()
			}
		})

		binding.angiPayPaymentTypeEditCloseBtn.setOnClickListener {
			dismissBottomSheet()
		}

		paymentTypeOptionUiMap.values.forEach { uiMapping ->
			uiMapping.container.setOnClickListener {
				eventHandler.onPaymentTypeOptionSelected(uiMapping.text.text.toString())
			}
		}
	}

	/**
	 * Returning true consumes the back press, so it is not passed on after the sheet starts
	 * dismissing.
	 */
	override fun onBackPressed(): Boolean {
		dismissBottomSheet()
		return true
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// Each state emission is mapped by toViewModel before render receives it. Errors go to
		// onErrorLogAndRethrow.
		compSub.add(
			store.state()
				.compose(mapDistinctToMainThread(::toViewModel))
				.subscribe(::render, ::onErrorLogAndRethrow)
		)
	}

	override fun onDetachedFromWindow() {
		// clear unsubscribes the contained subscriptions but leaves the composite usable, so the
		// next attach can add a new one.
		compSub.clear()

		super.onDetachedFromWindow()
	}

	/**
	 * A null paymentTypeOption falls back to the final total payment string. For example, an empty
	 * request state renders with the final total option highlighted.
	 */
	@TestOnly
	internal fun toViewModel(state: AppState): ANGIPayPaymentTypeEditDialogViewModel {
		return ANGIPayPaymentTypeEditDialogViewModel(
			state.angiPayScreenState.angiPayRequestPaymentState.paymentTypeOption
				?: resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_final_total_payment)
		)
	}

	/**
	 * Each option is styled from a fresh comparison. For example, selecting the "other" text turns
	 * that option blue and shows its icon, while the other six get the dark color and a hidden
	 * icon.
	 */
	@TestOnly
	internal fun render(model: ANGIPayPaymentTypeEditDialogViewModel) {
		paymentTypeOptionUiMap.forEach { (optionText, optionUi) ->
			val isSelected = optionText == model.paymentTypeSelection

			optionUi.text.setTextColor(if (isSelected) optionSelectedTextColor else optionUnselectedTextColor)
			optionUi.icon.visibility = isSelected.visibleIfTrue(false)
		}
	}

	/**
	 * The error is logged first. RuntimeException and Error are rethrown unchanged, and any other
	 * Throwable is wrapped so that the thrown type is unchecked.
	 */
	private fun onErrorLogAndRethrow(e: Throwable) {
		Timber.e(e, e.message)
		when (e) {
			is RuntimeException -> throw e
			is Error -> throw e
			else -> throw RuntimeException(e)
		}
	}
}
