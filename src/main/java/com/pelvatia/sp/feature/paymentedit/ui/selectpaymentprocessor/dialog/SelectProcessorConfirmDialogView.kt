/*
 * Shows a bottom sheet that asks the user to confirm switching payment processor, with its text
 * and loading mask driven by the Redux store. The first init block injects dependencies, and the
 * second then wires the click and dismiss listeners and sends the screen analytics. While the view
 * is attached, each store state is mapped to a view model and rendered, and detaching clears that
 * subscription. Confirm and dismiss actions are passed to the injected event handler.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
import com.pelvatia.sp.databinding.DialogSelectProcessorConfirmBinding
import timber.log.Timber
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class SelectProcessorConfirmDialogView(context: Context, attrs: AttributeSet?) :
    BottomSheetView(context, attrs),
    HandlesBack {

    @Inject
    lateinit var eventHandler: SelectProcessorConfirmDialogViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    private val compSub = CompositeSubscription()

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so injection must
     * come before the second init block, which reads eventHandler, store and analytics; otherwise
     * those lateinit fields would be uninitialized.
     */
    init {
        DaggerService.getAppComponent(context).inject(this)
    }

    private val binding = DialogSelectProcessorConfirmBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewBinding: ViewBinding
        get() = binding

    init {
        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        binding.processorConfirmDialogCloseBtn.setOnClickListener {
            dismissBottomSheet()
        }
        binding.updatePaymentProcessorBtn.setOnClickListener {
            eventHandler.onProcessorConfirmBtnTapped()
        }
        // The same current state is passed as both previous and current because there is no
        // earlier state at load.
        SelectProcessorConfirmDialogAnalytics.onLoad(
            analytics,
            store.currentState(),
            store.currentState()
        )
    }

    /**
     * Back is always consumed: it dismisses the sheet and returns true.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state()
                .compose(toModel)
                .subscribe(render) { e ->
                    onErrorLogAndRethrow(e)
                }
        )
    }

    override fun onDetachedFromWindow() {
        // Clearing on detach stops rendering into a detached view, and the subscription is created
        // again on the next attach.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    private val toModel = mapDistinctToMainThread { state: AppState ->
        val processorName = state.paymentEditScreenState.processorToSelect ?: ""
        val screenState = state.paymentEditScreenState
        val processorConfirmHeader = resources.getString(
            R.string.payment_settings_select_processor_confirm_header, processorName
        )
        val processorConfirmDescription = resources.getString(
            R.string.payment_settings_select_processor_confirm_description, processorName
        )
        SelectProcessorConfirmViewModel(
            processorConfirmHeader = processorConfirmHeader,
            processorConfirmDescription = processorConfirmDescription,
            progressBarVisibility = screenState.setProcessorLoading.visibleIfTrue(),
        )
    }

    private val render: (SelectProcessorConfirmViewModel) -> Unit = { viewModel ->
        binding.progressBarMask.visibility = viewModel.progressBarVisibility
        binding.processorConfirmHeader.text = viewModel.processorConfirmHeader
        binding.processorConfirmDescriptionText.text = viewModel.processorConfirmDescription
    }

    /**
     * The error is logged and then rethrown. RuntimeExceptions and Errors propagate unchanged,
     * while other throwables are wrapped in RuntimeException, so a stream error surfaces instead
     * of being swallowed.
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
