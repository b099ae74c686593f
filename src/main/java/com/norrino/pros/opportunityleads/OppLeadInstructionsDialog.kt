/*
 * Builds a full-window instructions dialog and reports when the user leaves it. The init block
 * inflates the layout and hides the "don't show again" checkbox on a first showing. It makes the
 * window background transparent and stretches the window to match the parent. It can swap in
 * budget-disclaimer texts, and it logs a screen event. The OK and close controls both end in
 * dismissAndNotify, which passes the checkbox state to afterDismiss; only OK also logs an action
 * event.
 */
package com.norrino.pros.opportunityleads

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.segment.getActionMetric
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Action
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.kotlinextensions.goneIf

class OppLeadInstructionsDialog(
    context: Context,
    firstTimeSeeing: Boolean,
    isInBudgetDisclaimerTest: Boolean,
    private val afterDismiss: (hide: Boolean) -> Unit
) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_opportunity_lead_instruction_dialog)
        // On a first showing the checkbox is gone, so the user cannot tick it and the hide value
        // depends only on its initial state.
        findViewById<View>(R.id.checkbox_dont_show_message_again).goneIf(firstTimeSeeing)

        findViewById<Button>(R.id.ok_button).setOnClickListener {
            // The event is tagged with the entity id from the current SP info.
            ManagerFactory.getInstance().segmentAnalyticsLogger.log(
                Action(
                    AnalyticsScreenLocation.OPPORTUNITIES_INTRODUCING_JOBS,
                    AnalyticsUserAction.OPPORTUNITIES_INTRODUCING_JOBS_OK
                )
                    .getActionMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId)
            )

            dismissAndNotify()
        }
        findViewById<FrameLayout>(R.id.close_button).setOnClickListener { dismissAndNotify() }

        // Alpha 0 on the decor background removes the default dialog frame, so only the layout's
        // own background shows.
        window?.decorView?.background?.alpha = 0

        // Copying the current attributes keeps the other window settings, and only width and
        // height change. The copy is assigned back because setting window.attributes is what
        // applies the change.
        window?.attributes?.let { attr ->
            WindowManager.LayoutParams().also {
                it.copyFrom(attr)
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT

                window?.attributes = it
            }
        }

        // Only the heading and the three items are replaced; otherwise they keep the layout's
        // texts.
        if (isInBudgetDisclaimerTest) {
            findViewById<TextView>(R.id.olInstructionsDialogHeading).apply {
                setText(R.string.ol_instructions_heading_budget_disclaimer)
            }
            findViewById<TextView>(R.id.olInstructionsDialogItem1).apply {
                setText(R.string.ol_instructions_item1_budget_disclaimer)
            }
            findViewById<TextView>(R.id.olInstructionsDialogItem2).apply {
                setText(R.string.ol_instructions_item2_budget_disclaimer)
            }
            findViewById<TextView>(R.id.olInstructionsDialogItem3).apply {
                setText(R.string.ol_instructions_item3_budget_disclaimer)
            }
        }

        // Logged once during construction, whether or not show() is ever called.
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            Screen(AnalyticsScreenLocation.OPPORTUNITIES_INTRODUCING_JOBS)
                .getScreenMetric(ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId)
        )
    }

    /**
     * The checkbox is read before dismissing, and the callback runs after the dialog is already
     * dismissed.
     */
    private fun dismissAndNotify() {
        val hide = findViewById<CheckBox>(R.id.checkbox_dont_show_message_again).isChecked
        dismiss()
        afterDismiss(hide)
    }
}
