package com.pelvatia.sp.feature.leaddetails.options.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogLeadDetailsOptionsMoreBinding
import javax.inject.Inject

/**
 * A missing lead counts as not archived, while email and feedback stay null.
 */
internal fun AppState.toLeadDetailsOverflowViewModel(): LeadDetailsOverFlowViewModel {
    val leadDetailsState = leadDetailsScreenState

    val email = leadDetailsState.lead?.customerInfo?.emailAddress
    val isArchived = leadDetailsState.lead?.isArchived ?: false
    val feedback = leadDetailsState?.lead?.feedback?.feedbackId

    return LeadDetailsOverFlowViewModel(
        email = email,
        archived = isArchived,
        feedbackValue = feedback
    )
}

/**
 * The lead details' overflow options: email the customer (when there is an address), mark the lead
 * unread, and archive or unarchive it. Each option closes the sheet.
 */
class LeadDetailsOptionsMoreDialogView(context: Context, attrs: AttributeSet? = null) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var eventHandler: LeadDetailsOptionsMoreDialogViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding = DialogLeadDetailsOptionsMoreBinding.inflate(LayoutInflater.from(context), this)

    override val viewBinding: ViewBinding get() = binding

    init {
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        val model = store.currentState().toLeadDetailsOverflowViewModel()
        binding.leadDetailsOptionsEmail.visibility = model.hasEmail.visibleIfTrue()
        binding.leadDetailsOptionsArchive.visibility = (!model.archived).visibleIfTrue()
        binding.leadDetailsOptionsUnarchive.visibility = model.archived.visibleIfTrue()
        binding.leadDetailsOptionsCloseBtn.setOnClickListener { dismissBottomSheet() }
        binding.leadDetailsOptionsEmail.setOnClickListener {
            eventHandler.onEmailTapped()
            dismissBottomSheet()
        }
        binding.leadDetailsOptionsMarkUnread.setOnClickListener {
            eventHandler.onMarkUnreadTapped()
            dismissBottomSheet()
        }
        binding.leadDetailsOptionsArchive.setOnClickListener {
            eventHandler.onArchiveTapped()
            dismissBottomSheet()
        }
        binding.leadDetailsOptionsUnarchive.setOnClickListener {
            eventHandler.onUnarchiveTapped()
            dismissBottomSheet()
        }
    }

    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }
}
