/*
 * Hosts an AngiProSortView in a bottom sheet titled for sorting, with the back icon and grabber
 * hidden, and relays each radio selection change, with its sorting order, to
 * onCheckedChangeListener.
 */
package com.belnomex.ui.pro.components.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RadioGroup
import com.belnomex.ui.foundation.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.foundation.utility.getDp
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.components.view.AngiProSortView

@SuppressLint("ViewConstructor")
class AngiProSortViewDialog(context: Context): ListBottomSheetDialog(context) {

    /**
     * Defaults to a no-op, so changes before a caller assigns a listener are dropped.
     */
    var onCheckedChangeListener: (
        group: RadioGroup, checkedId: Int, sortingOrder: AngiProSortView.Companion.SortingOrder
    ) -> Unit = { _, _, _ -> }

    init {
        val sortingView = AngiProSortView(context).apply {
            // The sheet opens with Oldest selected.
            sortingOrder = AngiProSortView.Companion.SortingOrder.Oldest
            // Inside apply the bare name means the view's own listener, so the dialog's is
            // qualified; it is read per change, so replacing it later takes effect.
            onCheckedChangeListener = { group, checkedId, sortingOrder ->
                this@AngiProSortViewDialog.onCheckedChangeListener.invoke(group, checkedId, sortingOrder)
            }
        }

        updateItems { emptyList() }
        setBackText(context.getString(R.string.angi_pro_dialog_frag_sort))
        setBackIconVisible(false)
        setBackBottomDividerVisible(true)
        setGrabberVisible(false)

        setContentView(sortingView, 24.getDp())
        onClose = {
            dismiss()
        }
    }
}
