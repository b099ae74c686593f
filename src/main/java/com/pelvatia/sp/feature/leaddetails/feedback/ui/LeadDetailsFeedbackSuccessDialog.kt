/*
 * Defines the thank-you dialog as a FrameLayout holding one centered TextView with the success
 * message, and reports it through its own analytics object.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.pelvatia.mobile.core.analytics.ScreenAnalytics
import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.sp.R

/**
 * Thanks the SP for a 5-star rating; the action that opened it goes back after a short delay.
 */
object LeadDetailsFeedbackSuccessDialog : Dialog() {

    /**
     * LeadDetailsFeedbackSuccessDialogAnalytics is cast to ScreenAnalytics<Any> to match the
     * overridden property; erasure leaves the generic cast unchecked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override val analytics = LeadDetailsFeedbackSuccessDialogAnalytics as ScreenAnalytics<Any>

    override fun view(context: Context, attrs: AttributeSet?): ViewGroup =
        FrameLayout(context, attrs).apply {
            // MATCH_PARENT width plus CENTER gravity on both the params and the TextView keeps the
            // text centered across and the wrap-content line centered down the frame.
            addView(
                TextView(context).apply {
                    setText(R.string.lead_feedback_success_message)
                    gravity = Gravity.CENTER
                },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
}
