/*
 * Registers the lead notes editor as a Dialog whose view is a LeadDetailsNotesEditDialogView built
 * from the given context and attributes.
 */
package com.pelvatia.sp.feature.leaddetails.notes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Dialog

object LeadDetailsNotesEditDialog : Dialog() {
  override fun view(context: Context, attrs: AttributeSet?): ViewGroup {
    return LeadDetailsNotesEditDialogView(context, attrs)
  }
}
