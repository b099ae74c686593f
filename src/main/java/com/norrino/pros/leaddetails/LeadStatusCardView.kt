/*
 * Builds the dropdown card shown in the lead status dialog: a row for the current status above a
 * container filled with one tappable row per other status. The container opens with an animation
 * on first draw and closes with one before dismissal, with the arrow turning in step. Tapping
 * another status reports it through onStatusSelected, and tapping the current row dismisses the
 * dialog. Overlays for progress and error are toggled over the list, and they also change whether
 * the dialog can be cancelled.
 */
package com.norrino.pros.leaddetails

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.doOnPreDraw
import com.norrino.pros.databinding.LeadStatusCardItemBinding
import com.norrino.pros.databinding.ViewLeadStatusCardBinding
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.utilities.kotlinextensions.dpToPx
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.layoutInflater
import com.norrino.pros.utilities.kotlinextensions.show

internal class LeadStatusCardView(
    context: Context,
    currentStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo,
    otherStatuses: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>,
    onStatusSelected: (LeadDetailsAdapterItem.InfoSection.StatusInfo) -> Unit,
    private val dialog: AppCompatDialog
) : FrameLayout(context) {

    /**
     * Applied on all four sides with clipToPadding off, so the shadow draws inside the padding; it
     * is public so the dialog can widen and offset its window by the same amount.
     */
    val shadowPadding = dpToPx(8)
    private val binding = ViewLeadStatusCardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val statusText: TextView = binding.leadStatusCardCurrentStatusText
    private val statusIcon: ImageView = binding.leadStatusCardCurrentStatusIcon
    private val expandCollapseContainer: ViewGroup = binding.leadStatusCardExpandCollapse
    private val arrow: View = binding.leadStatusCardArrow

    /**
     * Shown together with either the progress or the error overlay, and hidden again when the card
     * collapses.
     */
    private val blockInteraction: View = binding.leadStatusCardBlockInteraction
    private val inProgress: View = binding.leadStatusCardUpdating
    private val error: View = binding.leadStatusCardError
    private val errorCancel: Button = binding.leadStatusCardCancel
    private val errorRetry: Button = binding.leadStatusCardRetry

    init {
        currentStatus.bind(context, statusIcon, statusText)
        setPadding(shadowPadding, shadowPadding, shadowPadding, shadowPadding)
        clipToPadding = false
        // Close dropdown (don't change status) when the row is tapped
        binding.leadStatusCardSelectedRow.setOnClickListener {
            dialog.dismiss()
        }

        for (statusItem in otherStatuses) {
            val itemBinding =
                LeadStatusCardItemBinding.inflate(context.layoutInflater,
                    expandCollapseContainer, false)

            statusItem.bind(
                context,
                itemBinding.leadStatusCardItemStatusIcon,
                itemBinding.leadStatusCardItemStatusText,
                itemBinding.leadMgtStatusTag
            )

            // Report the selected status when list item is tapped
            itemBinding.root.setOnClickListener { onStatusSelected(statusItem) }

            expandCollapseContainer.addView(itemBinding.root)
        }
        // The first pre-draw reads the full height of the filled container, then shrinks it to 0
        // and waits for the next pre-draw so the animation starts from a laid-out collapsed state;
        // for example, rows totalling 300px animate from 0 to 300 over 200ms after a 100ms delay.
        expandCollapseContainer.doOnPreDraw {
            val containerHeight = it.height
            // Container view is generated programatically. We need to make sure
            // its height is measured before collapsing it down.
            expandCollapseContainer.layoutParams.height = 0
            expandCollapseContainer.requestLayout()
            expandCollapseContainer.doOnPreDraw {
                //ızz... and............ EXPAND!
                ValueAnimator.ofInt(0, containerHeight).apply {
                    duration = 200
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        expandCollapseContainer.layoutParams.height = it.animatedValue as Int
                        expandCollapseContainer.requestLayout()
                        // The arrow follows the fraction, so it sits at 90 degrees halfway open
                        // and 180 when fully open.
                        arrow.rotation = 180f * it.animatedFraction
                    }
                    startDelay = 100
                }.start()
            }
        }
    }

    private var largestHeightSoFar = 0
    /**
     * The reported height never shrinks; if it was measured at 400 and then at 120 during
     * collapse, 400 is still reported, so the card keeps its size while the list closes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight > largestHeightSoFar) {
            largestHeightSoFar = measuredHeight
        }
        setMeasuredDimension(measuredWidth, largestHeightSoFar)
    }


    /**
     * Hides every overlay, then animates from the container's current height down to 0, the
     * reverse of the expand.
     */
    fun collapseWithAnimation(onComplete: () -> Unit) {
        hide(blockInteraction)
        hide(inProgress)
        hide(error)
        ValueAnimator.ofInt(expandCollapseContainer.height, 0).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                expandCollapseContainer.layoutParams.height = it.animatedValue as Int
                expandCollapseContainer.requestLayout()
                arrow.rotation = 180f - (180f * it.animatedFraction)
                // onComplete runs only on the update whose fraction is exactly 1, which is where
                // the dialog's own dismissal is run.
                if (it.animatedFraction == 1f) {
                    onComplete()
                }
            }
        }.start()
    }

    /**
     * Cancelling is turned off while an update runs, so back or an outside tap cannot close the
     * dialog.
     */
    fun showInProgress() {
        show(blockInteraction)
        show(inProgress)
        hide(error)

        dialog.setCancelable(false)
    }

    /**
     * Cancelling is allowed again, and both listeners are replaced on each call, so Retry always
     * runs the latest onRetry.
     */
    fun showError(onRetry: () -> Unit) {
        show(blockInteraction)
        hide(inProgress)
        show(error)

        dialog.setCancelable(true)

        errorCancel.setOnClickListener { dialog.dismiss() }
        errorRetry.setOnClickListener { onRetry() }
    }

    /**
     * The top row is rebound before dismissing so the new status shows while the list collapses.
     */
    fun updateStatus(updatedStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        updatedStatus.bind(context, statusIcon, statusText)
        dialog.dismiss()
    }
}
