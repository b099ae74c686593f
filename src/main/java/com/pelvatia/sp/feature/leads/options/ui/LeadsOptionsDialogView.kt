/*
 * Builds the leads options bottom sheet from DialogLeadsOptionsBinding, labeling its two option
 * rows from the options dialog state in the store and forwarding taps to
 * LeadsOptionsDialogViewEventHandler. Every way out, whether the close button, either option or
 * back, dismisses the sheet, and the dismiss listener then sends the go-back through the handler.
 */
package com.pelvatia.sp.feature.leads.options.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogLeadsOptionsBinding
import javax.inject.Inject

/**
 * A lead's options on the leads list: mark it read or unread, and archive or unarchive it. Each
 * option closes the sheet.
 */
class LeadsOptionsDialogView(context: Context, attrs: AttributeSet? = null) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var eventHandler: LeadsOptionsDialogViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding = DialogLeadsOptionsBinding.inflate(LayoutInflater.from(context), this)

    override val viewBinding: ViewBinding get() = binding

    init {
        // Injection must run before anything below reads store or eventHandler; both are lateinit
        // and would throw if read first.
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        // Labels are read once, at construction, and name the opposite action: isRead true gives
        // the mark-unread label, isArchived true the unarchive label.
        val state = store.currentState().leadsOptionsDialogState
        binding.leadsOptionsChangeReadStatus.setText(
            if (state.isRead) R.string.leads_options_mark_unread else R.string.leads_options_mark_read
        )
        binding.leadsOptionsArchive.setText(
            if (state.isArchived) R.string.leads_options_unarchive else R.string.leads_options_archive
        )
        binding.leadsOptionsCloseBtn.setOnClickListener { dismissBottomSheet() }
        // The handler dispatches the option first; dismissing afterwards leads, through the
        // dismiss listener, to GoBack.
        binding.leadsOptionsChangeReadStatus.setOnClickListener {
            eventHandler.onChangeReadStatusTapped()
            dismissBottomSheet()
        }
        binding.leadsOptionsArchive.setOnClickListener {
            eventHandler.onArchiveTapped()
            dismissBottomSheet()
        }
    }

    /**
     * Back closes the sheet the same way as the close button and returns true.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }
}
