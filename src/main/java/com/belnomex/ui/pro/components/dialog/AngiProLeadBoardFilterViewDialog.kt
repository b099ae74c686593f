/*
 * Hosts an AngiProLeadBoardFilterView in a bottom sheet titled for filtering, with the back icon
 * and grabber hidden and a divider under the header. The view's update and reset events are
 * relayed to the nullable onUpdate and onReset properties, which callers assign after
 * construction; closing only dismisses the sheet.
 */
package com.belnomex.ui.pro.components.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.belnomex.ui.foundation.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.foundation.utility.getDp
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterResult
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterView

@SuppressLint("ViewConstructor")
class AngiProLeadBoardFilterViewDialog(context: Context): ListBottomSheetDialog(context) {

    val filterView = AngiProLeadBoardFilterView(context)
    var onReset: ((AngiProLeadBoardFilterResult) -> Unit)? = null
    var onUpdate: ((AngiProLeadBoardFilterResult, Boolean) -> Unit)? = null

    init {
        // No list items are set; the sheet's body is the filter view added below.
        updateItems { emptyList() }
        setBackText(context.getString(R.string.angi_pro_dialog_frag_filter))
        setBackIconVisible(false)
        setBackBottomDividerVisible(true)
        setGrabberVisible(false)

        setContentView(filterView, 24.getDp())
        onClose = {
            dismiss()
        }

        // The dialog's onUpdate is read on each event, so a handler assigned later still receives
        // it.
        filterView.onUpdate = { result, shouldFilterArchived ->
            onUpdate?.invoke(result, shouldFilterArchived)
        }

        // Same forwarding for onReset; closing the sheet through onClose calls neither
        // callback.
        filterView.onReset = {
            onReset?.invoke(it)
        }
    }
}
