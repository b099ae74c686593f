/*
 * Shows a styled FAQ dialog that the back button dismisses. In the budget-disclaimer test it swaps
 * three answer texts and reveals a customer-care row that invokes the caller's callback.
 */
package com.norrino.pros.opportunityleads

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.norrino.pros.R
import com.norrino.pros.utilities.kotlinextensions.visible

class OppLeadLearnMoreDialog(
    context: Context,
    isInBudgetDisclaimerTest: Boolean,
    onCallCustomerCareClicked: () -> Unit
) : Dialog(context, R.style.AboutJobOpportunitiesDialog) {

    init {
        setContentView(R.layout.ol_faq)
        findViewById<View>(R.id.back_button).setOnClickListener { dismiss() }

        // Outside the test the customer-care row keeps its layout visibility and gets no listener.
        // Its callback does not dismiss the dialog.
        if (isInBudgetDisclaimerTest) {
            findViewById<TextView>(R.id.olFaqHowItWorks).setText(R.string.ol_faq_how_does_this_work_body_budget_disclaimer)
            findViewById<TextView>(R.id.olFaqHowAmICharged).setText(R.string.ol_faq_am_I_charged_a_lead_fee_body_budget_disclaimer)
            findViewById<TextView>(R.id.olFaqHowAreTheseDifferent).setText(R.string.ol_faq_how_are_these_different_body_budget_disclaimer)
            findViewById<View>(R.id.olFaqCallCustomerCare).run {
                visible()
                setOnClickListener {
                    onCallCustomerCareClicked()
                }
            }
        }
    }
}
