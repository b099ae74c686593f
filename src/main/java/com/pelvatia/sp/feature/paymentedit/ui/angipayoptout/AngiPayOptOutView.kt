/*
 * Shows the Angi Pay opt-out screen. It inflates the layout, lets Dagger fill the injected fields,
 * then sends the back, contact and opt-out button taps to the event handler. The handler, not this
 * view, logs the analytics and dispatches the navigation.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAngiPayOptOutBinding
import javax.inject.Inject

class AngiPayOptOutView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    private val binding: ScreenAngiPayOptOutBinding
    private val backBtn: ImageView
    private val contactUsBtn: Button
    private val optOutBtn: Button

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: AngiPayOptOutViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    init {
        // Passing true attaches the inflated layout as a child of this FrameLayout, so the view
        // itself holds the screen content.
        binding = ScreenAngiPayOptOutBinding.inflate(LayoutInflater.from(context), this, true)

        backBtn = binding.angiPayOptOutToolbarBackButton
        contactUsBtn = binding.angiPayOptOutContactUsButton
        optOutBtn = binding.angiPayOptOutOptOutButton

        // Injection must come before any click reaches a listener, because the listeners read the
        // lateinit eventHandler, which throws if it has not been set.
        DaggerService.getAppComponent(context).inject(this)

        backBtn.setOnClickListener {
            eventHandler.onBackBtnTapped()
        }

        contactUsBtn.setOnClickListener {
            eventHandler.onContactBtnTapped()
        }

        optOutBtn.setOnClickListener {
            eventHandler.onOptOutBtnTapped()
        }
    }
}
