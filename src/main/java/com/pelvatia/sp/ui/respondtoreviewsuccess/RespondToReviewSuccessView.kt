/*
 * Android view for the response-success screen: it inflates its layout, gets its analytics, event
 * handler and store from the app's Dagger component, wires the back-to-reviews button to the
 * handler, and styles the toolbar title.
 */
package com.pelvatia.sp.ui.respondtoreviewsuccess

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenRespondToReviewSuccessBinding
import javax.inject.Inject

class RespondToReviewSuccessView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: RespondToReviewSuccessViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    /**
     * This is declared above init, so the layout is already inflated into this FrameLayout when
     * init reads b.
     */
    val b = ScreenRespondToReviewSuccessBinding.inflate(
            LayoutInflater.from(context),
            this)

    init {
        // This fills the lateinit fields; reading any of them before this line would throw.
        DaggerService.getAppComponent(context).inject(this)

        b.backToReviews.setOnClickListener { eventHandler.onBackToReviewsTapped() }

        // The text-size change casts the toolbar's first child to TextView.
        with(b.toolbar) {
            setTitle(R.string.my_response)
            setTitleTextAppearance(context, R.style.NationalRegular)
            (getChildAt(0) as TextView).setTextSize(20f)
        }
    }
}
