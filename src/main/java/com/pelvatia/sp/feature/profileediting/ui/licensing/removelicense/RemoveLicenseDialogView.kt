/*
 * Bottom sheet that asks the user to confirm removing a license. It inflates its own layout and
 * gets the store and event handler from the app's Dagger component. It then sends dismissal, close
 * taps and remove taps to the event handler. A back press dismisses the sheet instead of passing
 * the event on.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogRemoveLicenseBinding
import javax.inject.Inject

class RemoveLicenseDialogView(
    context: Context,
    attrs: AttributeSet?
) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: RemoveLicenseDialogViewEventHandler

    /**
     * Because attachToParent is true, the inflated layout becomes this view's child. The property
     * is declared above init, so it is already set when init attaches the click listeners.
     */
    private val binding = DialogRemoveLicenseBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewBinding: ViewBinding
        get() = binding

    override fun onBackPressed(): Boolean {
        // Returning true tells the caller that back was consumed, so nothing behind the sheet also
        // reacts.
        dismissBottomSheet()
        return true
    }

    init {
        // Injection runs first so that eventHandler is set before any listener can fire. Reading
        // an unset lateinit field throws.
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        // The close button calls the handler directly rather than dismissing the sheet itself.
        binding.removeLicenseCloseBtn.setOnClickListener { eventHandler.onDismiss() }
        binding.removeLicenseButton.setOnClickListener { eventHandler.onRemoveTapped() }
    }
}
