/*
 * Builds the registration launch screen: it inflates its layout, gets its store and event handler
 * injected, and forwards taps on the register, sign-in and banner views to the handler. The
 * banner's visibility is read once from the store's mobile feature flags at construction, so a
 * later flag change does not update it.
 */
package com.pelvatia.sp.ui.registration

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenRegistrationLaunchBinding
import com.pelvatia.sp.util.setLightStatusBar
import javax.inject.Inject

class RegistrationLaunchView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ScreenRegistrationLaunchBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var eventHandler: RegistrationLaunchViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    init {
        // Injection must run before the listeners and the flag check below, since both use the
        // lateinit fields.
        DaggerService.getAppComponent(context).inject(this)

        binding.registrationButtonRegister.setOnClickListener {
            eventHandler.registerTapped()
        }
        binding.registrationButtonSignIn.setOnClickListener {
            eventHandler.signInTapped()
        }
        binding.covidBanner.root.visibility =
            visibleIfTrue(store.currentState().featureFlagsState.mobileFlags.contains("sbaLoanBannerAndroid"))
        binding.covidBanner.root.setOnClickListener { eventHandler.cardTapped() }
        (context as Activity).setLightStatusBar()
    }
}
