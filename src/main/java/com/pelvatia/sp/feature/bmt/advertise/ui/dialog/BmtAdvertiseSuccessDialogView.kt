/*
 * Inflates the success dialog's layout into this FrameLayout, forwards OK taps to the injected
 * event handler and sends the dialog's screen-view event once, while the view is being
 * constructed.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogBmtAdvertiseSuccessBinding
import javax.inject.Inject

class BmtAdvertiseSuccessDialogView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = DialogBmtAdvertiseSuccessBinding.inflate(LayoutInflater.from(context), this, true)
    private val okButton: TextView = binding.bmtAdvertiseSuccessDialogOkBtn

    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: BmtAdvertiseSuccessDialogViewEventHandler

    init {
        // This must run first, because store, analytics and eventHandler are lateinit and reading
        // any of them before injection throws.
        DaggerService.getAppComponent(context).inject(this)

        okButton.setOnClickListener {
            eventHandler.onOkTapped()
        }

        val appState = store.currentState()

        // The single state snapshot is passed as both the previous and the current state.
        BmtAdvertiseSuccessDialogAnalytics.onLoad(
            analytics = analytics,
            prevState = appState,
            currentState = appState
        )
    }
}
