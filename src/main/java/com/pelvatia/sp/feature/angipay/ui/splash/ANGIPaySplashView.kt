/*
 * Builds the splash layout from its view binding and injects its dependencies from the app
 * component. It then passes taps on the toolbar back button and the get-paid button to the
 * injected event handler. The view holds no navigation or analytics logic of its own.
 */
package com.pelvatia.sp.feature.angipay.ui.splash

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAngiPaySplashBinding
import javax.inject.Inject

class ANGIPaySplashView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {
    @Inject
    lateinit var eventHandler: ANGISplashViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var store: Store<AppState, Any>

    // The layout's root is a <merge>, so the binding attaches its views to this layout directly
    private val binding: ScreenAngiPaySplashBinding = ScreenAngiPaySplashBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * These read binding, so they must stay declared below it, because property initializers run
     * in declaration order.
     */
    private val headerBackButton = binding.angiPaySplashToolbarBackButton
    private val getPaidButton = binding.angiPaySplashGetPaidBtn

    /**
     * Injection runs in init, before any listener can fire, so eventHandler is set by the time a
     * tap reaches it.
     */
    init {
        DaggerService.getAppComponent(context)
            .inject(this)

        headerBackButton.setOnClickListener {
            eventHandler.onBackTapped()
        }

        getPaidButton.setOnClickListener {
           eventHandler.onGetPaidBtnTapped()
        }
    }
}
