/*
 * A FrameLayout inflates the admin access layout into itself and gets its handler, store and
 * analytics from the app's Dagger component. It sends OK button taps to the handler's onDismiss
 * and logs a screen view each time it is attached to a window.
 */
package com.pelvatia.sp.feature.angipay.ui.splash.adminaccess

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAngiPayAdminAccessBinding
import javax.inject.Inject

class ANGIPayAdminAccessDialogView : FrameLayout {
    @Inject lateinit var eventHandler: ANGIPayAdminAccessDialogViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    private val binding: ScreenAngiPayAdminAccessBinding
    private val okButton: Button

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val inflater = LayoutInflater.from(context)
        binding = ScreenAngiPayAdminAccessBinding.inflate(inflater, this, true)
        okButton = binding.angiPayAdminAccessOkBtn

        // This fills the lateinit fields, so reading eventHandler, store or analytics before this
        // line throws.
        DaggerService.getAppComponent(context).inject(this)

        okButton.setOnClickListener {
            eventHandler.onDismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The current state is passed as both previous and current state because onLoad reads only
        // the current one. Each re-attach logs the screen again.
        ANGIPayAdminAccessDialogAnalytics.onLoad(
                analytics,
                store.currentState(),
                store.currentState()
        )
    }
}
