/*
 * Shows a bottom sheet that asks the user to choose an existing customer, a lead, or a new
 * customer for a quote or an invoice. Its content comes from the intent in the store's bottom
 * sheet state. Each bound update with a non-null intent logs a load event, rebinds the three
 * buttons to the event handler with that intent, and sets the header and description text. The
 * close button and the back key both go through dismissBottomSheet, and the dismiss listener pops
 * the screen through the event handler.
 */
package com.pelvatia.sp.ui.busmgmttools.customer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenBmtCustomerBottomSheetBinding
import com.pelvatia.sp.ui.busmgmttools.BmtScreenViewEventHandler

import javax.inject.Inject

class BmtCustomerBottomSheetDialogView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomSheetView(context, attrs), HandlesBack {

    override val viewBinding: ViewBinding
        get() = binding

    @Inject
    lateinit var eventHandler: BmtScreenViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>
    /**
     * Declared before the init block, so the binding is already inflated when init attaches its
     * listeners.
     */
    internal val binding = ScreenBmtCustomerBottomSheetBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Must come before initViews, because eventHandler and store are lateinit and are used
        // there.
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        binding.bmtCustomerBottomSheetCloseBtn.setOnClickListener {
            dismissBottomSheet()
        }
        initViews()
    }

    override fun onBackPressed(): Boolean {
        // Consumes the back press and closes the sheet through the same path as the close button,
        // so the dismiss listener still runs.
        dismissBottomSheet()
        return true
    }

    private fun initViews() {
        reduxBindToState(
            store,
            { BmtCustomerBottomSheetDialogViewModel(it.bmtCustomerBottomSheetDialogState.intent) }
        ) { _state ->
            val intent = _state.intent ?: return@reduxBindToState
            eventHandler.onCustomerBottomSheetLoaded(intent)
            // Listeners are replaced on every bound update, so each click uses the latest intent.
            binding.bmtCustomerSelectBtn.setOnClickListener {
                eventHandler.onCustomerSelectClicked(intent)
            }
            binding.bmtLeadSelectBtn.setOnClickListener {
                eventHandler.onLeadSelectClicked(intent)
            }
            binding.bmtCustomerAddBtn.setOnClickListener {
                eventHandler.onCustomerAddClicked(intent)
            }
            // bmt header and bmt body get set here.
            binding.bmtCustomerListHeader.text =
                if (intent == "quotes") {
                    context.getString(R.string.bmt_header_create_quote)
                } else {
                    context.getString(R.string.bmt_header_create_invoice)
                }
            binding.bmtCustomerListDescription.text =
                if (intent == "quotes") {
                    context.getString(R.string.bmt_description_question_create_quote)
                } else {
                    context.getString(R.string.bmt_description_question_create_invoice)
                }
        }
    }
}
