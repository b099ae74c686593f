/*
 * An overlay view for the deals dialog with a translucent black background. It gets its store,
 * analytics and event handler by injection at construction. On each attach it wires taps to the
 * event handler and sends the load event.
 */
package com.pelvatia.sp.ui.dialog.deals

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DealsDialogBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class DealsDialogView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): FrameLayout(context, attributeSet) {
    private val binding = DealsDialogBinding.inflate(LayoutInflater.from(context), this)
    private var subs: CompositeSubscription? = null

    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var eventHandler: DealsDialogViewEventHandler

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        subs = CompositeSubscription()

        // The phone text and the call button both go to callClicked.
        binding.phoneText.setOnClickListener { eventHandler.callClicked() }
        binding.closeButton.setOnClickListener { eventHandler.closeClicked() }
        binding.callButton.setOnClickListener { eventHandler.callClicked() }

        // Passing the same snapshot twice is enough because onLoad reads only currentState; each
        // re-attach sends the event again.
        DealsDialogAnalytics.onLoad(analytics, store.currentState(), store.currentState())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subs?.clear()
    }

    init {
        // Injection must run here, before any attach, because onAttachedToWindow reads the
        // lateinit fields.
        DaggerService.getAppComponent(context).inject(this)
        setBackgroundColor(Color.parseColor("#55000000"))
    }
}
