/*
 * Extension on the lead details activity that builds a quick message dialog from the placeholders
 * and lead, then shows it.
 */
package com.norrino.pros.leaddetails

import com.norrino.pros.data.SpLead
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.messaging.quickmessage.view.QuickMessageBottomSheetDialog

internal fun LeadDetailsActivity2.showQuickMessageBottomSheet(
        quickMessagePlaceholders: QuickMessagePlaceholders,
        spLead: SpLead
) {
    // Shown through the activity's support fragment manager under a fixed tag, so the dialog can
    // be found again by that name.
    QuickMessageBottomSheetDialog.createInstance(
            quickMessagePlaceholders, spLead).show(
            this.supportFragmentManager, "QuickMessageBottomSheet"
    )
}
