/*
 * Renders the body of a lead-feedback dialog as a single-item list, where the reason string given
 * at construction picks the one layout shown. With no matching reason, the options screen tints
 * star icons from the stored rating and reports each tapped reason string to the listener; these
 * strings are the same ones the layout switch matches on. Each follow-up screen reads the lead
 * from the store's current state when bound and sends action objects such as DismissScreen or
 * ArchiveScreen to the listener. The store is only read during binding and is never observed, so
 * state changes appear only after a rebind.
 */
package com.pelvatia.sp.feature.leaddetails.feedback.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenLeadQualityReasonFraudOrSpamBinding
import com.pelvatia.sp.databinding.ScreenLeadQualityReasonImproveProductBinding
import com.pelvatia.sp.databinding.ScreenLeadQualityReasonOptionsBinding
import com.pelvatia.sp.databinding.ScreenLeadQualityReasonOtherBinding
import com.pelvatia.sp.databinding.ScreenLeadQualityReasonServiceAreaBinding
import com.pelvatia.sp.databinding.ScreenLeadQualityReasonServicesBinding
import com.pelvatia.mobile.core.util.Keyboards

/**
 * Because reason is fixed for the adapter's lifetime and is the only input to the layout choice,
 * showing a different screen needs a new adapter instance.
 */
class LeadDetailsFeedbackDialogAdapter(
    private val context: Context,
    private val store: Store<AppState, Any>,
    private val listener: OnItemClickListener,
    private val reason: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * viewType is ignored and the layout depends on reason alone. Matching is exact and
     * case-sensitive. "Customer unresponsive" and "Low-value job" share one layout, and a null or
     * unknown reason falls back to the options screen.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (reason) {
            "Customer unresponsive", "Low-value job" ->
                LeadQualityReasonImproveProductViewHolder(
                    ScreenLeadQualityReasonImproveProductBinding.inflate(layoutInflater, parent, false)
                )
            "Out of service area" ->
                LeadQualityReasonServiceAreaViewHolder(
                    ScreenLeadQualityReasonServiceAreaBinding.inflate(layoutInflater, parent, false)
                )
            "I don't do this work" ->
                LeadQualityReasonServicesViewHolder(
                    ScreenLeadQualityReasonServicesBinding.inflate(layoutInflater, parent, false)
                )
            "Potential spam" ->
                LeadQualityReasonFraudOrSpamViewHolder(
                    ScreenLeadQualityReasonFraudOrSpamBinding.inflate(layoutInflater, parent, false)
                )
            "Other" ->
                LeadQualityReasonOtherViewHolder(
                    ScreenLeadQualityReasonOtherBinding.inflate(layoutInflater, parent, false)
                )
            else ->
                LeadQualityReasonOptionsViewHolder(
                    ScreenLeadQualityReasonOptionsBinding.inflate(layoutInflater, parent, false)
                )
        }

    /**
     * position is ignored because there is only one item; each holder reads whatever store state
     * it needs inside render.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LeadQualityReasonOptionsViewHolder -> holder.render()
            is LeadQualityReasonImproveProductViewHolder -> holder.render()
            is LeadQualityReasonServiceAreaViewHolder -> holder.render()
            is LeadQualityReasonServicesViewHolder -> holder.render()
            is LeadQualityReasonFraudOrSpamViewHolder -> holder.render()
            is LeadQualityReasonOtherViewHolder -> holder.render()
        }
    }

    /**
     * A fixed count of one means exactly one holder is created and bound per adapter.
     */
    override fun getItemCount(): Int = 1

    inner class LeadQualityReasonOptionsViewHolder(
        private val b: ScreenLeadQualityReasonOptionsBinding
    ) : RecyclerView.ViewHolder(b.root) {

        /**
         * This shadows the adapter's context with the view's own, which is then used to resolve
         * the star color.
         */
        private val context: Context = itemView.context

        fun render() {
            b.closeBtn.setOnClickListener {
                listener.onActionItemClick(DismissScreen)
            }

            listOf(
                b.feedbackOneStar,
                b.feedbackTwoStars,
                b.feedbackThreeStars,
                b.feedbackFourStars,
                b.feedbackFiveStars
            ).apply {
                val uiState = store.currentState().leadDetailsFeedbackDialogState
                // This value is the index of the last star to fill, not a count. For example, a
                // rating of 3 gives 2, so indices 0 to 2 (three stars) are tinted. A rating of 0
                // gives -1, so no star is tinted, and a rating of 5 or more tints all five.
                val filledStarsCount = (uiState.rating - 1).toInt()
                @ColorInt val starColor = ContextCompat.getColor(
                    context,
                    R.color.lead_quality_feedback_star_filled
                )
                // Stars past the index are left as they are; no filter is cleared here.
                indices.forEach {
                    if (it <= filledStarsCount) {
                        get(it).setColorFilter(starColor)
                    }
                }
            }

            // Each label below must match a case in onCreateViewHolder exactly, or that choice
            // lands on the options screen again.
            b.feedbackOptionLowValueJob.setOnClickListener {
                listener.onReasonClick("Low-value job")
            }
            b.feedbackOptionOutOfServiceArea.setOnClickListener {
                listener.onReasonClick("Out of service area")
            }
            b.feedbackOptionServices.setOnClickListener {
                listener.onReasonClick("I don't do this work")
            }
            b.feedbackOptionCustomerUnresponsive.setOnClickListener {
                listener.onReasonClick("Customer unresponsive")
            }
            b.feedbackOptionFraudOrSpam.setOnClickListener {
                listener.onReasonClick("Potential spam")
            }
            b.feedbackOptionSomethingElse.setOnClickListener {
                listener.onReasonClick("Other")
            }
        }
    }

    /**
     * Serves both "Customer unresponsive" and "Low-value job", so a change here affects both
     * reasons.
     */
    inner class LeadQualityReasonImproveProductViewHolder(
        private val b: ScreenLeadQualityReasonImproveProductBinding
    ) : RecyclerView.ViewHolder(b.root) {

        fun render() {
            b.dismissBtn.setOnClickListener {
                listener.onActionItemClick(DismissScreen)
            }
            val lead = store.currentState().leadDetailsFeedbackDialogState.lead
            // A missing lead counts as not archived, so the archive button is shown and clickable
            // in that case.
            val isArchived = lead?.isArchived ?: false

            b.archiveBtn.apply {
                // The archive action is hidden for a lead that is already archived.
                visibility = visibleIfTrue(!isArchived)
                setOnClickListener {
                    listener.onActionItemClick(ArchiveScreen)
                }
            }
        }
    }

    inner class LeadQualityReasonServiceAreaViewHolder(
        private val b: ScreenLeadQualityReasonServiceAreaBinding
    ) : RecyclerView.ViewHolder(b.root) {

        /**
         * Same dismiss/archive pattern as the other follow-up screens, plus an edit action that
         * sends EditServiceAreaScreen to the listener.
         */
        fun render() {
            b.editServiceAreaBtn.setOnClickListener {
                listener.onActionItemClick(EditServiceAreaScreen)
            }
            b.dismissBtn.setOnClickListener {
                listener.onActionItemClick(DismissScreen)
            }
            val lead = store.currentState().leadDetailsFeedbackDialogState.lead
            val isArchived = lead?.isArchived ?: false

            b.archiveBtn.apply {
                visibility = visibleIfTrue(!isArchived)
                setOnClickListener {
                    listener.onActionItemClick(ArchiveScreen)
                }
            }
        }
    }

    inner class LeadQualityReasonServicesViewHolder(
        private val b: ScreenLeadQualityReasonServicesBinding
    ) : RecyclerView.ViewHolder(b.root) {

        /**
         * Adds an edit action that sends EditServicesScreen; dismiss and archive behave as on the
         * other reason screens.
         */
        fun render() {
            b.editServicesBtn.setOnClickListener {
                listener.onActionItemClick(EditServicesScreen)
            }
            b.dismissBtn.setOnClickListener {
                listener.onActionItemClick(DismissScreen)
            }
            val lead = store.currentState().leadDetailsFeedbackDialogState.lead
            val isArchived = lead?.isArchived ?: false

            b.archiveBtn.apply {
                visibility = visibleIfTrue(!isArchived)
                setOnClickListener {
                    listener.onActionItemClick(ArchiveScreen)
                }
            }
        }
    }

    inner class LeadQualityReasonFraudOrSpamViewHolder(
        private val b: ScreenLeadQualityReasonFraudOrSpamBinding
    ) : RecyclerView.ViewHolder(b.root) {

        /**
         * Offers only dismiss and archive; the archive button follows the same archived-lead
         * visibility rule.
         */
        fun render() {
            b.dismissBtn.setOnClickListener {
                listener.onActionItemClick(DismissScreen)
            }
            val lead = store.currentState().leadDetailsFeedbackDialogState.lead
            val isArchived = lead?.isArchived ?: false

            b.archiveBtn.apply {
                visibility = visibleIfTrue(!isArchived)
                setOnClickListener {
                    listener.onActionItemClick(ArchiveScreen)
                }
            }
        }
    }

    inner class LeadQualityReasonOtherViewHolder(
        private val b: ScreenLeadQualityReasonOtherBinding
    ) : RecyclerView.ViewHolder(b.root) {

        fun render() {
            // The keyboard is requested on every bind, so the notes field is ready for typing as
            // soon as this screen appears.
            Keyboards.showKeyboard(b.feedbackReasonEditText)
            b.sendFeedbackBtn.setOnClickListener {
                // The text is read at click time, so the latest input is sent; an empty field
                // still sends an empty notes string.
                val notes = b.feedbackReasonEditText.text.toString()
                listener.onActionItemClick(SendFeedbackNotesScreen(notes))
            }
        }
    }

    /**
     * Implemented by the dialog host; reasons arrive as plain strings and actions as arbitrary
     * objects.
     */
    interface OnItemClickListener {
        fun onReasonClick(reason: String)

        /**
         * scope is typed Any, so the receiver must tell actions apart by runtime type: singletons
         * such as DismissScreen, ArchiveScreen, EditServiceAreaScreen and EditServicesScreen, or a
         * SendFeedbackNotesScreen carrying the notes.
         */
        fun onActionItemClick(scope: Any)
    }
}
